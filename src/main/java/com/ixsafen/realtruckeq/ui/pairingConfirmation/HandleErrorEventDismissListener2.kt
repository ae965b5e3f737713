/*
 * When the dialog closes, removes the observer from the owner's lifecycle, then forwards the same
 * dialog to the optional wrapped dismiss listener.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class HandleErrorEventDismissListener2(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        owner.lifecycle.removeObserver(observer)
        // The null-safe call skips forwarding when no wrapped listener was supplied, after the
        // observer has already been removed.
        listener?.onDismiss(di)
    }

}
