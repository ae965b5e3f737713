/*
 * Dismiss listener that removes the observer from the owner's lifecycle and then forwards the
 * dismissed dialog to an optional wrapped listener.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class HandleNavigationEventDismissListener(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        owner.lifecycle.removeObserver(observer)
        // When the wrapped listener is null, only the observer removal happens on dismissal.
        listener?.onDismiss(di)
    }

}
