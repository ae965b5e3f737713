package com.ixsafen.voxxuishared.util.extension

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

/**
 * Ties the dialog to the owner's lifecycle: it is dismissed when that lifecycle is destroyed, and
 * the observer is dropped again once the dialog is dismissed. A Fragment owner is observed through
 * its view lifecycle, so the dialog follows the view rather than the fragment instance.
 */
fun IVoxxAlertDialog.attachToLifecycle(
    owner: LifecycleOwner,
    onShowListener: DialogInterface.OnShowListener? = null,
    onDismissListener: DialogInterface.OnDismissListener? = null
) {
    val observer = VoxxAlertDialogLifecycleObserver(this)
    val lifecycle = if (owner is Fragment) owner.viewLifecycleOwner.lifecycle else owner.lifecycle
    setOnShowListener { onShowListener?.onShow(it) }
    setOnDismissListener {
        lifecycle.removeObserver(observer)
        onDismissListener?.onDismiss(it)
    }
    lifecycle.addObserver(observer)
}
