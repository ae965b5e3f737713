/*
 * Wraps an AppCompat AlertDialog behind IVoxxAlertDialog. The nested Builder forwards each setter
 * to one AlertDialog.Builder and returns itself for chaining. Its show() creates and shows the
 * dialog in one step before wrapping it. Because the constructor is private, a wrapper exists only
 * for a dialog that Builder has already shown. The listener and dismiss methods pass straight
 * through to the wrapped dialog.
 */
package com.ixsafen.voxxuishared.alertdialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * An [AlertDialog] whose icon follows its [DialogType]. Build and show it with [Builder].
 */
class VoxxAlertDialog private constructor(private val alertDialog: AlertDialog) : IVoxxAlertDialog {

    /**
     * Setting a listener replaces the one set before, and null clears it.
     */
    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        alertDialog.setOnShowListener(listener)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        alertDialog.setOnDismissListener(listener)
    }

    override fun dismiss() {
        alertDialog.dismiss()
    }

    enum class DialogType {
        SUCCESS,
        ERROR,
        WARNING,
        INFO
    }

    class Builder(context: Context) {

        /**
         * Every setter writes into this single builder, so a setting only takes effect if it is
         * made before show(). Later calls do not change a dialog that is already shown.
         */
        private val builder = AlertDialog.Builder(context)

        fun setTitle(@StringRes titleId: Int): Builder = apply { builder.setTitle(titleId) }

        fun setTitle(title: CharSequence?): Builder = apply { builder.setTitle(title) }

        fun setMessage(@StringRes messageId: Int): Builder = apply { builder.setMessage(messageId) }

        fun setMessage(message: CharSequence?): Builder = apply { builder.setMessage(message) }

        fun setPositiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            apply { builder.setPositiveButton(textId, listener) }

        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            apply { builder.setPositiveButton(text, listener) }

        fun setNegativeButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            apply { builder.setNegativeButton(textId, listener) }

        fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            apply { builder.setNegativeButton(text, listener) }

        fun setCancelable(cancelable: Boolean): Builder = apply { builder.setCancelable(cancelable) }

        /**
         * SUCCESS and INFO share the info icon, and ERROR and WARNING share the alert icon. The
         * when must stay exhaustive, so a new DialogType needs a branch here.
         */
        fun setDialogType(dialogType: DialogType): Builder = apply {
            builder.setIcon(
                when (dialogType) {
                    DialogType.SUCCESS, DialogType.INFO -> android.R.drawable.ic_dialog_info
                    DialogType.ERROR, DialogType.WARNING -> android.R.drawable.ic_dialog_alert
                }
            )
        }

        /**
         * Creates the dialog and shows it.
         */
        fun show(): IVoxxAlertDialog = VoxxAlertDialog(builder.show())
    }
}
