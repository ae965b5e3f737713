/*
 * Supplies a fragment's argument Bundle on demand as a function object, throwing
 * IllegalStateException when the fragment has no arguments set.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        return arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
