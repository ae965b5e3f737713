/*
 * Dismiss listener that detaches the observer from the owner's lifecycle first and then calls the
 * optional wrapped listener with the dismissed dialog.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class HandleErrorEventDismissListener4(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        owner.lifecycle.removeObserver(observer)
        // A null wrapped listener leaves observer removal as the only effect of the dismissal.
        listener?.onDismiss(di)
    }

}
