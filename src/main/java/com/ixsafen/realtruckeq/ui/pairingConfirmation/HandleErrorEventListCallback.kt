/*
 * Ignores the list of strings passed in and always calls connectAndStartValidation(true) on the
 * fragment.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

internal class HandleErrorEventListCallback(private val fragment: PairingConfirmationFragment) :
    (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        fragment.connectAndStartValidation(true)
    }
}
