/*
 * On dismiss, removes the observer from the owner's lifecycle first, so it is detached even if the
 * wrapped listener throws, then forwards the event to that listener when one is given.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

import androidx.lifecycle.LifecycleOwner

import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

class PairingSaveRetryDismissListener(
    private val owner: LifecycleOwner,
    private val observer: VoxxAlertDialogLifecycleObserver,
    private val listener: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        owner.lifecycle.removeObserver(observer)
        listener?.onDismiss(dialog)
    }
}
