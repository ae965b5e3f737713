/*
 * Preset steps for VoxxAlertDialog.Builder. Each one sets a title and a dialog type, the
 * cancelable flag, or a labelled positive or negative button. Each returns whatever the builder's
 * setter returns, so the steps chain, as in error().setMessage(...).configure().defaultOkButton {
 * ... }.show(). The title presets and the button presets touch different setters, so one of each
 * can be combined freely.
 */
package com.ixsafen.voxxuishared.util.extension

import android.content.DialogInterface
import com.ixsafen.voxxuishared.R
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog

/**
 * Passes false to setCancelable, leaving the dialog's buttons as the expected way to close it.
 */
fun VoxxAlertDialog.Builder.configure(): VoxxAlertDialog.Builder {
    return this.setCancelable(false)
}

fun VoxxAlertDialog.Builder.success(): VoxxAlertDialog.Builder {
    return this
            .setTitle(R.string.voxx_ui_shared_success)
            .setDialogType(VoxxAlertDialog.DialogType.SUCCESS)
}

fun VoxxAlertDialog.Builder.error(): VoxxAlertDialog.Builder {
    return this
            .setTitle(R.string.voxx_ui_shared_error)
            .setDialogType(VoxxAlertDialog.DialogType.ERROR)
}

fun VoxxAlertDialog.Builder.warning(): VoxxAlertDialog.Builder {
    return this
            .setTitle(R.string.voxx_ui_shared_warning)
            .setDialogType(VoxxAlertDialog.DialogType.WARNING)
}

/**
 * Uses the same WARNING type as warning(); only the title string differs.
 */
fun VoxxAlertDialog.Builder.validation(): VoxxAlertDialog.Builder {
    return this
            .setTitle(R.string.voxx_ui_shared_validation)
            .setDialogType(VoxxAlertDialog.DialogType.WARNING)
}

/**
 * Uses the INFO type, like info(), with a confirmation title, and fits with the yes and no button
 * presets below.
 */
fun VoxxAlertDialog.Builder.confirmation(): VoxxAlertDialog.Builder {
    return this
            .setTitle(R.string.voxx_ui_shared_confirmation)
            .setDialogType(VoxxAlertDialog.DialogType.INFO)
}

fun VoxxAlertDialog.Builder.info(): VoxxAlertDialog.Builder {
    return this
            .setTitle(R.string.voxx_ui_shared_info)
            .setDialogType(VoxxAlertDialog.DialogType.INFO)
}

/**
 * Fills the positive slot with the OK label. The default listener is a no-op, so callers only pass
 * one when the click must do something, such as closing the task.
 */
fun VoxxAlertDialog.Builder.defaultOkButton(onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }): VoxxAlertDialog.Builder {
    return this.setPositiveButton(R.string.voxx_ui_shared_ok, onClickListener)
}

/**
 * Fills the negative slot, so it can sit beside any of the positive presets in the same dialog.
 */
fun VoxxAlertDialog.Builder.defaultCloseButton(onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }): VoxxAlertDialog.Builder {
    return this.setNegativeButton(R.string.voxx_ui_shared_close, onClickListener)
}

/**
 * Calls setPositiveButton like defaultOkButton, so pair it with a negative preset rather than
 * another positive one.
 */
fun VoxxAlertDialog.Builder.defaultRetryButton(onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }): VoxxAlertDialog.Builder {
    return this.setPositiveButton(R.string.voxx_ui_shared_retry, onClickListener)
}

fun VoxxAlertDialog.Builder.defaultTryAgainButton(onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }): VoxxAlertDialog.Builder {
    return this.setPositiveButton(R.string.voxx_ui_shared_try_again, onClickListener)
}

/**
 * Positive slot with a yes label, meant to go with defaultNoButton in the negative slot.
 */
fun VoxxAlertDialog.Builder.defaultYesButton(onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }): VoxxAlertDialog.Builder {
    return this.setPositiveButton(R.string.voxx_ui_shared_yes, onClickListener)
}

fun VoxxAlertDialog.Builder.defaultNoButton(onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }): VoxxAlertDialog.Builder {
    return this.setNegativeButton(R.string.voxx_ui_shared_no, onClickListener)
}

/**
 * Negative slot with a cancel label; its default listener is a no-op too.
 */
fun VoxxAlertDialog.Builder.defaultCancelButton(onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }): VoxxAlertDialog.Builder {
    return this.setNegativeButton(R.string.voxx_ui_shared_cancel, onClickListener)
}
