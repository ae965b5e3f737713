/*
 * Relays a dialog's dismissal by detaching the observer from its owner, then forwarding it to an
 * optional wrapped listener.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

import androidx.lifecycle.LifecycleOwner

import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

/** [DialogInterface.OnDismissListener] that removes its corresponding [VoxxAlertDialogLifecycleObserver] when onDismiss is called. */
class HandleValidationDismissListener2(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val onDismissListener: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // Without this removal, the owner's lifecycle would keep holding the observer after the
        // dialog is gone.
        owner.lifecycle.removeObserver(observer)
        onDismissListener?.onDismiss(di)
    }
}
