/*
 * Dismiss listener that unregisters the given observer from the owner's lifecycle before handing
 * the dismissal to an optional wrapped listener, if one exists.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class HandleBluetoothAdapterStatusChangedDismissListener(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        owner.lifecycle.removeObserver(observer)
        // With a null wrapped listener, removing the observer is the only effect of a dismissal.
        listener?.onDismiss(di)
    }

}
