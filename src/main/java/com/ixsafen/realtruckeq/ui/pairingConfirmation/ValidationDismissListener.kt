/*
 * Unhooks the observer from the owner's lifecycle when the dialog is dismissed, then calls the
 * wrapped dismiss listener if one was supplied. The removal always comes before the forwarding.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

import androidx.lifecycle.LifecycleOwner

import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class ValidationDismissListener(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        owner.lifecycle.removeObserver(observer)
        listener?.onDismiss(dialog)
    }
}
