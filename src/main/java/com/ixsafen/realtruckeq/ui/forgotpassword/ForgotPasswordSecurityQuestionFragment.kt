/*
 * Shows a user's security question and sends the typed answer for checking; if the answer passes,
 * it moves on to the password reset screen. loadViewModel asks the view model for the question
 * using the userId from the navigation arguments. A SecurityQuestion data event fills in the
 * question text and switches on submitButtonEnabled. Until then the submit button stays off.
 * Pressing submit calls verify. A ResetPassword navigation event opens the reset screen, and error
 * or validation events show dialogs.
 */
package com.ixsafen.realtruckeq.ui.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentForgotPasswordSecurityQuestionBinding
import com.ixsafen.realtruckeq.util.AlertDialogExt
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordSecurityQuestionViewModel
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordSecurityQuestionViewModel.DataEvent
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordSecurityQuestionViewModel.ErrorEvent
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordSecurityQuestionViewModel.NavigationEvent
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordSecurityQuestionViewModel.ValidationEvent
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class ForgotPasswordSecurityQuestionFragment : BaseViewModelFragment<FragmentForgotPasswordSecurityQuestionBinding, ForgotPasswordSecurityQuestionViewModel, NavigationEvent, DataEvent, ErrorEvent, ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Starts false so no answer can be sent before a question has loaded. Only handleDataEvent
     * sets it to true, and the observer in onViewCreated applies it to the button.
     */
    private val submitButtonEnabled = MutableLiveData(false)
    /**
     * navArgs reads the fragment's argument Bundle through
     * ForgotPasswordSecurityQuestionFragmentArgs.fromBundle the first time it is used. That call
     * throws if userId is missing.
     */
    private val args: ForgotPasswordSecurityQuestionFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentForgotPasswordSecurityQuestionBinding {
        return FragmentForgotPasswordSecurityQuestionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let { binding ->
            binding.submitButton.setOnClickListener {
                // Null text becomes an empty string, so verify always gets a non-null value. An
                // empty answer is still passed on here rather than blocked.
                viewModel.verify(binding.securityQuestionAnswerEditText.text?.toString() ?: "")
            }
            // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. A
            // recreated view receives the current value again, so the button comes back enabled if
            // the question had already loaded.
            submitButtonEnabled.observe(viewLifecycleOwner) { binding.submitButton.isEnabled = it }
        }
    }

    override fun loadViewModel() {
        viewModel.load(args.userId)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // Safe calls mean the title is skipped when the binding is null.
        viewBinding?.toolbarContainer?.toolbarTitleTextView?.setText(R.string.security_question)
        showBackButton()
    }

    override fun handleNavigationEvent(event: NavigationEvent) {
        super.handleNavigationEvent(event)
        // Any other navigation event is handled only by the base class call above.
        if (event is NavigationEvent.ResetPassword) {
            // The action takes a String, so the event's userId is converted before the Bundle is
            // built.
            findNavController().navigate(
                    ForgotPasswordSecurityQuestionFragmentDirections.actionForgotPasswordSecurityQuestionFragmentToForgotPasswordResetPasswordFragment(
                            event.userId.toString()
                    )
            )
        }
    }

    override fun handleDataEvent(event: DataEvent) {
        super.handleDataEvent(event)
        // A data event that arrives with no view is dropped, so the button stays disabled.
        val binding = viewBinding ?: return

        when (event) {
            is DataEvent.SecurityQuestion -> {
                binding.securityQuestionTextView.setText(event.securityQuestion.title)
                // postValue queues the change onto the main thread, so this is safe whatever
                // thread delivers the event. The observer updates the button afterwards.
                submitButtonEnabled.postValue(true)
            }
        }
    }

    override fun handleErrorEvent(event: ErrorEvent) {
        super.handleErrorEvent(event)
        viewBinding ?: return

        // A load failure offers a retry that calls load again with the same userId. A verify
        // failure shows only a plain error, so the user must press submit again.
        when (event) {
            is ErrorEvent.Loading -> AlertDialogExt.showDefaultRetryError(this, { _, _ ->
                viewModel.load(args.userId)
            })
            is ErrorEvent.Verifying -> AlertDialogExt.showDefaultError(this)
        }
    }

    override fun handleValidationEvent(event: ValidationEvent) {
        super.handleValidationEvent(event)
        viewBinding ?: return

        // Each validation result shows its own message string.
        when (event) {
            is ValidationEvent.SecurityQuestionNotFound -> AlertDialogExt.showDefaultError(this, R.string.security_question_invalid)
            is ValidationEvent.InvalidAnswer -> AlertDialogExt.showDefaultError(this, R.string.invalid_answer)
            is ValidationEvent.UserNotFound -> AlertDialogExt.showDefaultError(this, R.string.user_not_found)
        }
    }
}
