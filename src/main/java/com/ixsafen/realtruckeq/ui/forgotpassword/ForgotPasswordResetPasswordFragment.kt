/*
 * Runs the last step of password recovery, where the user sets a new password for the user id
 * passed in by navigation. The view model is loaded with that id, and the button click sends both
 * typed fields to it. Its replies come back through the base fragment's event handlers overridden
 * here. A Login navigation event shows a success dialog whose OK button opens the login screen.
 * Error and validation events open error dialogs.
 */
package com.ixsafen.realtruckeq.ui.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentForgotPasswordResetPasswordBinding
import com.ixsafen.realtruckeq.repository.model.validation.ResetPasswordValidationItem
import com.ixsafen.realtruckeq.util.AlertDialogExt
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordResetPasswordViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.success
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

class ForgotPasswordResetPasswordFragment :
    BaseViewModelFragment<FragmentForgotPasswordResetPasswordBinding, ForgotPasswordResetPasswordViewModel,
        ForgotPasswordResetPasswordViewModel.NavigationEvent,
        ViewModelEvent.NoDataEvent,
        ForgotPasswordResetPasswordViewModel.ErrorEvent,
        ForgotPasswordResetPasswordViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Read lazily from the fragment arguments through fromBundle, which throws if userId is absent
     * or null.
     */
    private val args: ForgotPasswordResetPasswordFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentForgotPasswordResetPasswordBinding =
        FragmentForgotPasswordResetPasswordBinding.inflate(inflater, container, false)

    override fun loadViewModel() {
        // Every later resetPassword call acts on the user whose id came in through navigation.
        viewModel.loadWithUserId(args.userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding there is no button to wire, so setup stops here.
        val binding = viewBinding ?: return
        binding.resetPasswordButton.setOnClickListener {
            // Null text becomes an empty string, so the view model always gets two non-null
            // strings and decides itself whether a field is missing.
            val passwordStr = binding.passwordEditText.text?.toString() ?: ""
            val confirmationStr = binding.passwordConfirmationEditText.text?.toString() ?: ""
            viewModel.resetPassword(passwordStr, confirmationStr)
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        showBackButton()
    }

    override fun handleNavigationEvent(event: ForgotPasswordResetPasswordViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)
        // Only Login is handled here; any other navigation event gets just the base behaviour
        // above.
        if (event is ForgotPasswordResetPasswordViewModel.NavigationEvent.Login) {
            // The dialog cannot be cancelled, so OK is the only way out, and OK is what navigates
            // to login.
            val dialog = VoxxAlertDialog.Builder(requireContext())
                .success()
                .setMessage(R.string.password_reset_success_message)
                .setCancelable(false)
                .defaultOkButton { _, _ ->
                    val action: NavDirections =
                        ForgotPasswordResetPasswordFragmentDirections.actionForgotPasswordResetPasswordFragmentToNavigationLogin()
                    findNavController().navigate(action)
                }
                .show()
            // Tie the dialog to the view lifecycle until it is dismissed
            val observer = VoxxAlertDialogLifecycleObserver(dialog)
            dialog.setOnShowListener { }
            val owner: LifecycleOwner = viewLifecycleOwner
            // Once the user closes the dialog, the observer is taken off the lifecycle so it no
            // longer refers to a closed dialog.
            dialog.setOnDismissListener {
                owner.lifecycle.removeObserver(observer)
            }
            // The observer is bound to the view lifecycle rather than the fragment's, so it
            // follows the lifetime of the view that showed the dialog.
            owner.lifecycle.addObserver(observer)
        }
    }

    override fun handleErrorEvent(event: ForgotPasswordResetPasswordViewModel.ErrorEvent) {
        super.handleErrorEvent(event)
        if (event is ForgotPasswordResetPasswordViewModel.ErrorEvent.ResetingPassword) {
            // Shows the shared default error text, since this event carries no detail.
            AlertDialogExt.showDefaultError(this)
        }
    }

    override fun handleValidationEvent(event: ForgotPasswordResetPasswordViewModel.ValidationEvent) {
        super.handleValidationEvent(event)
        when (event) {
            is ForgotPasswordResetPasswordViewModel.ValidationEvent.UserNotFound -> {
                AlertDialogExt.showDefaultError(this, R.string.user_not_found)
            }
            is ForgotPasswordResetPasswordViewModel.ValidationEvent.Data -> {
                // Each item adds one line. For example, PasswordRequired plus ConfirmationRequired
                // gives two lines, each ending in a newline, shown together in one dialog.
                val sb = StringBuilder()
                for (item in event.items) {
                    when (item) {
                        is ResetPasswordValidationItem.PasswordInvalid -> {
                            sb.append(getString(R.string.invalid_password)).append('\n')
                        }
                        is ResetPasswordValidationItem.PasswordRequired -> {
                            sb.append(getString(R.string.password_required)).append('\n')
                        }
                        is ResetPasswordValidationItem.ConfirmationRequired -> {
                            sb.append(getString(R.string.confirmation_required)).append('\n')
                        }
                        is ResetPasswordValidationItem.ConfirmationDoesNotMatch -> {
                            sb.append(getString(R.string.confirmation_does_not_match)).append('\n')
                        }
                    }
                }
                AlertDialogExt.showDefaultError(this, sb.toString())
            }
        }
    }
}
