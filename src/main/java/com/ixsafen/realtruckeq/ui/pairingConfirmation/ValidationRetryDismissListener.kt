/*
 * Removes the given observer from the owner's lifecycle once the dialog is dismissed, then hands
 * the dismiss on to the optional wrapped listener; null skips that step.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

import androidx.lifecycle.LifecycleOwner

import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class ValidationRetryDismissListener(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        owner.lifecycle.removeObserver(observer)
        listener?.onDismiss(dialog)
    }
}
