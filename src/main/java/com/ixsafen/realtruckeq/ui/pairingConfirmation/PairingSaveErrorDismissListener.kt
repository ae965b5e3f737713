/*
 * Detaches a dialog's lifecycle observer from its owner's lifecycle on dismiss, then forwards the
 * event to an optional wrapped listener. A null listener makes the forwarding a no-op.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

import androidx.lifecycle.LifecycleOwner

import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class PairingSaveErrorDismissListener(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        owner.lifecycle.removeObserver(observer)
        listener?.onDismiss(dialog)
    }
}
