/*
 * On dismissal, detaches the observer from the owner's lifecycle and then calls the optional
 * wrapped dismiss listener with the same dialog.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class DeleteWhitelistItemDismissListener(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        owner.lifecycle.removeObserver(observer)
        // Forwarding happens after the observer removal, so the removal always runs even if the
        // wrapped listener is null.
        listener?.onDismiss(di)
    }

}
