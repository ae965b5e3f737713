/*
 * Relays a dialog's dismissal by detaching the observer from its owner, then forwarding it to an
 * optional wrapped listener.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

import androidx.lifecycle.LifecycleOwner

import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

/** [DialogInterface.OnDismissListener] that removes its corresponding [VoxxAlertDialogLifecycleObserver]. */
class PairAndSaveVehicleDismissListener(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val onDismissListener: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // remove observer when dialog is dismissed
        owner.lifecycle.removeObserver(observer)
        // This runs after the removal. A null wrapped listener is skipped, so dismissal then only
        // detaches the observer.
        onDismissListener?.onDismiss(di)
    }
}
