/*
 * On dismissal, unregisters the observer from the owner's lifecycle and afterwards forwards the
 * event to the wrapped dismiss listener, if one exists.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class HandleErrorEventDismissListener6(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        owner.lifecycle.removeObserver(observer)
        // Forwarding comes after removal, so the wrapped listener runs with the observer already
        // detached.
        listener?.onDismiss(di)
    }

}
