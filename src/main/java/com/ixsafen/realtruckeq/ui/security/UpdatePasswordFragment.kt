/*
 * Screen for changing the password: it reads the current password, the new password and its
 * confirmation, passes them to UpdatePasswordViewModel, and turns the events the view model emits
 * back into dialogs. The base fragment sends navigation, error and validation events to the
 * matching handle methods, and each handler calls super before its own work. A success message and
 * a user-not-found error both leave the screen once OK is pressed. A failed update leaves the user
 * on the form so they can try again. Validation items are merged into one multi-line error
 * message.
 */
package com.ixsafen.realtruckeq.ui.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentUpdatePasswordBinding
import com.ixsafen.realtruckeq.domain.model.UpdatePasswordInputModel
import com.ixsafen.realtruckeq.repository.model.validation.UpdatePasswordValidationItem
import com.ixsafen.realtruckeq.util.AlertDialogExt
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.UpdatePasswordViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.success
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

/**
 * The type arguments tie the base fragment to this screen's binding, its view model and its
 * navigation, error and validation event types. Data events carry no payload, and loading uses the
 * default event.
 */
class UpdatePasswordFragment : BaseViewModelFragment<FragmentUpdatePasswordBinding, UpdatePasswordViewModel, UpdatePasswordViewModel.NavigationEvent, ViewModelEvent.NoDataEvent,
        UpdatePasswordViewModel.ErrorEvent, UpdatePasswordViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentUpdatePasswordBinding = FragmentUpdatePasswordBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null, no click listener is set. The listener holds this binding and
        // reads the fields only when the button is clicked.
        viewBinding?.let { theViewBinding ->
            theViewBinding.updatePasswordButton.setOnClickListener {
                hideKeyboard()

                // Null editor text is sent as an empty string. The input model therefore always
                // gets three non-null values, in the order current, new, confirmation.
                viewModel.updatePassword(
                    UpdatePasswordInputModel(
                        theViewBinding.currentPasswordEditText.text?.toString() ?: "",
                        theViewBinding.passwordEditText.text?.toString() ?: "",
                        theViewBinding.passwordConfirmationEditText.text?.toString() ?: ""
                    )
                )
            }
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // The safe calls set the title only when the binding and its toolbar views exist.
        viewBinding?.toolbarContainer?.toolbarTitleTextView?.setText(R.string.update_password)
        showBackButton()
    }

    override fun handleNavigationEvent(event: UpdatePasswordViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)
        when (event) {
            is UpdatePasswordViewModel.NavigationEvent.Dismiss -> {
                // The screen is popped only when OK is pressed on the success dialog, not as soon
                // as the event arrives. Attaching the dialog to this fragment's lifecycle ties it
                // to the fragment.
                VoxxAlertDialog.Builder(requireContext())
                    .success()
                    .setMessage(R.string.password_updated)
                    .defaultOkButton { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }
            else -> {}
        }
    }

    /**
     * Both error kinds show an error dialog. Only UserNotFound also pops the back stack on OK,
     * while UpdatingPassword keeps the form open for another attempt.
     */
    override fun handleErrorEvent(event: UpdatePasswordViewModel.ErrorEvent) {
        super.handleErrorEvent(event)
        when (event) {
            is UpdatePasswordViewModel.ErrorEvent.UpdatingPassword -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_updating_password_message)
                    .defaultOkButton()
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }

            is UpdatePasswordViewModel.ErrorEvent.UserNotFound -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.user_not_found)
                    .defaultOkButton { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }
        }
    }

    override fun handleValidationEvent(event: UpdatePasswordViewModel.ValidationEvent) {
        super.handleValidationEvent(event)
        when (event) {
            is UpdatePasswordViewModel.ValidationEvent.Data -> {
                // Items are added in list order and each line ends with '\n'. For example,
                // [CurrentPasswordRequired, NewPasswordConfirmationInvalid] gives "current
                // required\nconfirmation mismatch\n", and the trailing newline is kept.
                val message = StringBuilder()
                event.items.forEach { item ->
                    when (item) {
                        is UpdatePasswordValidationItem.CurrentPasswordRequired -> {
                            message.append(getString(R.string.current_password_required)).append('\n')
                        }

                        is UpdatePasswordValidationItem.NewPasswordRequired -> {
                            message.append(getString(R.string.new_password_required)).append('\n')
                        }

                        is UpdatePasswordValidationItem.NewPasswordConfirmationInvalid -> {
                            message.append(getString(R.string.confirmation_does_not_match)).append('\n')
                        }

                        is UpdatePasswordValidationItem.NewPasswordConfirmationRequired -> {
                            message.append(getString(R.string.confirmation_required)).append('\n')
                        }
                    }
                }
                // An empty item list builds nothing, so no dialog is shown.
                if (message.isNotEmpty()) {
                    AlertDialogExt.showDefaultError(this, message.toString())
                }
            }

            is UpdatePasswordViewModel.ValidationEvent.InvalidCurrentPassword -> {
                // A wrong current password is reported apart from the field checks, with its own
                // message.
                AlertDialogExt.showDefaultError(this, R.string.current_password_invalid)
            }
        }
    }
}
