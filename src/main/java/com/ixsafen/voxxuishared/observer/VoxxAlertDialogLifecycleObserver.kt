package com.ixsafen.voxxuishared.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog

/**
 * Dismisses the dialog when the observed lifecycle is destroyed, so it does not outlive its screen.
 */
class VoxxAlertDialogLifecycleObserver(private val dialog: IVoxxAlertDialog) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        dialog.dismiss()
    }
}
