/*
 * Collects an email address from the form and passes it to the view model's proceed method, then
 * reacts to the events the view model sends back through the base class's typed handlers. A
 * navigation event carrying a user id opens the security question screen with that id as a string
 * argument. An error event shows a default error dialog. A validation event shows either a fixed
 * dialog for an unregistered email or one dialog listing every reported field problem.
 */
package com.ixsafen.realtruckeq.ui.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentForgotPasswordBinding
import com.ixsafen.realtruckeq.repository.model.validation.ForgotPasswordValidationItem
import com.ixsafen.realtruckeq.util.AlertDialogExt
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

class ForgotPasswordFragment:
    BaseViewModelFragment<FragmentForgotPasswordBinding, ForgotPasswordViewModel, ForgotPasswordViewModel.NavigationEvent,
            ViewModelEvent.NoDataEvent, ForgotPasswordViewModel.ErrorEvent,
            ForgotPasswordViewModel.ValidationEvent, DefaultLoadingEvent>(){

    override fun inject() {
        this.getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentForgotPasswordBinding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the binding is null, the method returns without attaching the submit listener.
        val binding = viewBinding ?: return

        // A null text value sends an empty string, so the view model receives a string on every
        // click; run yields Unit, which is never null, so the fallback applies only when text is
        // null.
        binding.submitButton.setOnClickListener { binding.emailEditText.text?.run { viewModel.proceed(toString()) } ?: viewModel.proceed("") }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        showBackButton()
    }

    override fun handleNavigationEvent(event: ForgotPasswordViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)

        // The user id is converted with toString because the generated directions accept only a
        // String argument.
        when(event){
            is ForgotPasswordViewModel.NavigationEvent.SecurityQuestion -> ForgotPasswordFragmentDirections.actionNavigationForgotPasswordToForgotPasswordSecurityQuestionFragment(event.userId.toString())
                .run { findNavController().navigate(this) }
        }
    }

    override fun handleErrorEvent(event: ForgotPasswordViewModel.ErrorEvent) {
        super.handleErrorEvent(event)

        when(event){
            is ForgotPasswordViewModel.ErrorEvent.Validating -> AlertDialogExt.showDefaultError(this)
        }
    }

    override fun handleValidationEvent(event: ForgotPasswordViewModel.ValidationEvent) {
        super.handleValidationEvent(event)

        when(event){
            is ForgotPasswordViewModel.ValidationEvent.EmailNotRegistered ->
                VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(R.string.email_not_registered)
                .defaultOkButton()
                .configure()
                .show()
                .attachToLifecycle(this)

            is ForgotPasswordViewModel.ValidationEvent.Data ->{
                // Each item adds its message plus a newline, so EmailRequired followed by
                // EmailInvalid builds two lines, each ending in a line break.
                StringBuilder().apply {
                    event.items.forEach {
                        when(it){
                            is ForgotPasswordValidationItem.EmailRequired ->
                                append(getString(R.string.email_required)).append('\n')
                            is ForgotPasswordValidationItem.EmailInvalid ->
                                append(getString(R.string.invalid_email)).append('\n')
                        }
                    }
                }.run {
                    // any() is true once the builder holds at least one character, so an empty
                    // item list shows no dialog.
                    if(any()) {
                        // Inside run, this is the StringBuilder, so the lifecycle owner must be
                        // named as this@ForgotPasswordFragment.
                        VoxxAlertDialog.Builder(requireContext())
                            .error()
                            .setMessage(this)
                            .defaultOkButton()
                            .configure()
                            .show()
                            .attachToLifecycle(this@ForgotPasswordFragment)
                    }
                }
            }
        }
    }
}
