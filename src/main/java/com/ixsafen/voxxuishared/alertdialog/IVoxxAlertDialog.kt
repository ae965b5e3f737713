/*
 * Narrows a shown dialog to the three calls its callers need: show and dismiss listeners, and
 * dismissing it.
 */
package com.ixsafen.voxxuishared.alertdialog

import android.content.DialogInterface

/**
 * A dialog shown by [VoxxAlertDialog.Builder.show].
 */
interface IVoxxAlertDialog {

    fun setOnShowListener(listener: DialogInterface.OnShowListener?)

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?)

    fun dismiss()
}
