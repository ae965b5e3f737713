/*
 * Shows error dialogs for a fragment. Each function builds an error-styled dialog with a message
 * and either an OK button or Retry and Cancel buttons, and shows it at once. It then attaches a
 * new VoxxAlertDialogLifecycleObserver to a lifecycle taken from the fragment's
 * viewLifecycleOwner, and the dialog's dismiss listener removes that observer again. These
 * functions read the fragment's context and viewLifecycleOwner, so callers must call them only
 * while the fragment is attached and has a view; otherwise requireContext or the
 * viewLifecycleOwner getter throws IllegalStateException.
 */
package com.ixsafen.realtruckeq.util

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ixsafen.realtruckeq.R
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultRetryButton
import com.ixsafen.voxxuishared.util.extension.error

object AlertDialogExt {

    /**
     * This shared no-op listener is used whenever a caller passes null, so every button still gets
     * a listener; it adds no action of its own.
     */
    private val emptyOnClickListener = DialogInterface.OnClickListener { _, _ -> }

    /**
     * Shortcut for the generic default_error_message string, which delegates to the resource-id
     * overload.
     */
    fun showDefaultError(
        fragment: Fragment,
        action: DialogInterface.OnClickListener? = null,
    ) = showDefaultError(fragment, R.string.default_error_message, action)

    /**
     * Returns the dialog that is already showing, so callers get the live instance rather than a
     * builder.
     */
    fun showDefaultError(
        fragment: Fragment,
        @StringRes messageId: Int,
        action: DialogInterface.OnClickListener? = null,
    ): IVoxxAlertDialog =
        fragment.requireContext()
            .let { context ->
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(messageId)
                    .defaultOkButton(action ?: emptyOnClickListener)
                    .configure()
                    .show()
            }
            .also { dialog ->
                fragment.viewLifecycleOwner.let { viewLifecycleOwner ->
                    VoxxAlertDialogLifecycleObserver(dialog).also { observer ->
                        dialog.setOnShowListener { }
                        // Removing the observer on dismissal means a closed dialog leaves nothing
                        // registered on the view lifecycle.
                        dialog.setOnDismissListener {
                            viewLifecycleOwner.lifecycle.removeObserver(observer)
                        }
                        // Chooses which lifecycle receives the observer: for a Fragment owner,
                        // that fragment's own view lifecycle; otherwise, the owner's lifecycle
                        // directly.
                        if (viewLifecycleOwner is Fragment) {
                            viewLifecycleOwner.viewLifecycleOwner.lifecycle.addObserver(observer)
                        } else {
                            viewLifecycleOwner.lifecycle.addObserver(observer)
                        }
                    }
                }
            }

    /**
     * Follows the same flow as the resource-id overload, but takes a message that is already text,
     * such as one built at runtime.
     */
    fun showDefaultError(
        fragment: Fragment,
        message: String,
        action: DialogInterface.OnClickListener? = null,
    ): IVoxxAlertDialog =
        fragment.requireContext()
            .let { context ->
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(message)
                    .defaultOkButton(action ?: emptyOnClickListener)
                    .configure()
                    .show()
            }
            .also { dialog ->
                fragment.viewLifecycleOwner.let { viewLifecycleOwner ->
                    VoxxAlertDialogLifecycleObserver(dialog).also { observer ->
                        dialog.setOnShowListener { }
                        dialog.setOnDismissListener {
                            viewLifecycleOwner.lifecycle.removeObserver(observer)
                        }
                        if (viewLifecycleOwner is Fragment) {
                            viewLifecycleOwner.viewLifecycleOwner.lifecycle.addObserver(observer)
                        } else {
                            viewLifecycleOwner.lifecycle.addObserver(observer)
                        }
                    }
                }
            }

    /**
     * Two-button variant with the fixed default message. A null actionRetry or actionCancel
     * becomes the no-op listener, so a caller can pass either one alone.
     */
    fun showDefaultRetryError(
        fragment: Fragment,
        actionRetry: DialogInterface.OnClickListener? = null,
        actionCancel: DialogInterface.OnClickListener? = null,
    ): IVoxxAlertDialog =
        fragment.requireContext()
            .let { context ->
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.default_error_message)
                    .defaultRetryButton(actionRetry ?: emptyOnClickListener)
                    .defaultCancelButton(actionCancel ?: emptyOnClickListener)
                    .configure()
                    .show()
            }
            .also { dialog ->
                fragment.viewLifecycleOwner.let { viewLifecycleOwner ->
                    VoxxAlertDialogLifecycleObserver(dialog).also { observer ->
                        dialog.setOnShowListener { }
                        // As in the single-button variants, the observer is removed however the
                        // dialog ends up dismissed.
                        dialog.setOnDismissListener {
                            viewLifecycleOwner.lifecycle.removeObserver(observer)
                        }
                        if (viewLifecycleOwner is Fragment) {
                            viewLifecycleOwner.viewLifecycleOwner.lifecycle.addObserver(observer)
                        } else {
                            viewLifecycleOwner.lifecycle.addObserver(observer)
                        }
                    }
                }
            }
}
