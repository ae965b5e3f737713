/*
 * Collects the registration form, passes it to the view model when the register button is pressed,
 * and reacts to the events the view model sends back. Loaded security questions fill the spinner
 * through a fresh adapter. Validation items become one error dialog, and an already-registered
 * result shows its own message. A NoVehicles navigation event opens the welcome screen and closes
 * the host activity. The adapter field lives from the first questions event until onDestroyView
 * clears it.
 */
package com.ixsafen.realtruckeq.ui.newaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.ixsafen.realtruckeq.MainActivity
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentNewAccountBinding
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionModel
import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel
import com.ixsafen.realtruckeq.repository.model.validation.RegisterUserValidationItem
import com.ixsafen.realtruckeq.util.AlertDialogExt
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.NewAccountViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.dispose
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

/**
 * User Registration Screen
 */
class NewAccountFragment : BaseViewModelFragment<FragmentNewAccountBinding, NewAccountViewModel, NewAccountViewModel.NavigationEvent, NewAccountViewModel.DataEvent, NewAccountViewModel.ErrorEvent, NewAccountViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Created anew on each SecurityQuestions event and null before the first one and after the
     * view is destroyed.
     */
    private var securityQuestionAdapter: ArrayAdapter<SecurityQuestionModel>? = null

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentNewAccountBinding
        = FragmentNewAccountBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {
            // The listener is set only when the binding exists, so createRegistrationModel
            // normally finds a binding when it runs.
            registerButton.setOnClickListener {
                hideKeyboard()
                // Each press sends a fresh snapshot of the fields as they are at click time, so
                // edits made after a failed attempt are picked up on the next press.
                viewModel.register(createRegistrationModel())
            }
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        viewBinding?.toolbarContainer?.toolbarTitleTextView?.text = requireContext().getString(R.string.new_account)
        showBackButton()
    }

    private fun createRegistrationModel() : UserRegistrationModel {
        // Throws instead of sending a partial model if the view is already gone.
        val currentViewBinding = viewBinding ?: throw NullPointerException("ViewBinding is Null")

        // The email text is used as both email and username. Names are always sent empty. The
        // spinner's selected item is null until the questions have loaded; a blank id then lets
        // validation report the missing question.
        return UserRegistrationModel(
            firstName = "",
            lastName = "",
            email = currentViewBinding.emailEditText.text?.toString() ?: "",
            username = currentViewBinding.emailEditText.text?.toString() ?: "",
            password = currentViewBinding.passwordEditText.text?.toString() ?: "",
            securityQuestionId = (currentViewBinding.securityQuestionSpinner.selectedItem as SecurityQuestionModel?)?.id ?: "",
            securityQuestionAnswer = currentViewBinding.securityQuestionAnswerEditText.text?.toString() ?: "",
            passwordConfirmation = currentViewBinding.passwordConfirmationEditText.text?.toString() ?: ""
        )
    }

    /**
     * Event Handlers
     */
    override fun handleNavigationEvent(event: NewAccountViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)
        // After the view is gone, the event gets only the base class handling.
        viewBinding ?: return

        // Every other navigation event is left to the base class.
        if (event is NewAccountViewModel.NavigationEvent.NoVehicles) {
            startActivity(MainActivity.createWelcomeIntent(requireContext()))
            // Finishing the activity means pressing back on the welcome screen does not return to
            // registration.
            activity?.finish()
        }
    }

    override fun handleDataEvent(event: NewAccountViewModel.DataEvent) {
        super.handleDataEvent(event)
        // Questions that arrive after the view is destroyed are dropped.
        val currentViewBinding = viewBinding ?: return

        when (event) {
            is NewAccountViewModel.DataEvent.SecurityQuestions -> {
                // Replacing the adapter rather than adding to the old one means a repeated event
                // shows only the latest list. Each question is shown with its toString text, which
                // is ArrayAdapter's default.
                securityQuestionAdapter = ArrayAdapter<SecurityQuestionModel>(requireContext(), android.R.layout.simple_dropdown_item_1line)
                securityQuestionAdapter?.addAll(event.questions)
                currentViewBinding.securityQuestionSpinner.adapter = securityQuestionAdapter
                securityQuestionAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun handleValidationEvent(event: NewAccountViewModel.ValidationEvent) {
        super.handleValidationEvent(event)
        viewBinding ?: return

        when (event) {
            is NewAccountViewModel.ValidationEvent.Registration -> {
                val stringBuilder = StringBuilder()

                // Each item adds one message line in the order the view model sent them. For
                // example, EmailRequired followed by PasswordRequired gives two lines, each ending
                // in a newline.
                for (item in event.items) {
                    when (item) {
                        is RegisterUserValidationItem.EmailRequired -> stringBuilder.append(getString(R.string.email_required)).append('\n')
                        is RegisterUserValidationItem.EmailInvalid -> stringBuilder.append(getString(R.string.invalid_email)).append('\n')
                        is RegisterUserValidationItem.FirstNameRequired -> stringBuilder.append(getString(R.string.first_name_required)).append('\n')
                        is RegisterUserValidationItem.LastNameRequired -> stringBuilder.append(getString(R.string.last_name_required)).append('\n')
                        is RegisterUserValidationItem.PasswordRequired -> stringBuilder.append(getString(R.string.password_required)).append('\n')
                        is RegisterUserValidationItem.PasswordConfirmationRequired -> stringBuilder.append(getString(R.string.confirmation_required)).append('\n')
                        is RegisterUserValidationItem.PasswordConfirmationDoesNotMatch -> stringBuilder.append(getString(R.string.confirmation_does_not_match)).append('\n')
                        is RegisterUserValidationItem.SecurityQuestionAnswerRequired -> stringBuilder.append(getString(R.string.answer_required)).append('\n')
                        is RegisterUserValidationItem.SecurityQuestionInvalid -> stringBuilder.append(getString(R.string.security_question_invalid)).append('\n')
                        is RegisterUserValidationItem.SecurityQuestionRequired -> stringBuilder.append(getString(R.string.security_question_required)).append('\n')
                    }
                }

                // An empty item list shows no dialog at all.
                if (stringBuilder.isNotEmpty()) {
                    AlertDialogExt.showDefaultError(this@NewAccountFragment, stringBuilder.toString())
                }
            }

            is NewAccountViewModel.ValidationEvent.AlreadyRegistered -> AlertDialogExt.showDefaultError(this@NewAccountFragment, R.string.email_already_registered)
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the binding can still be reached here. Dropping the
        // adapter makes the next view start without a list until the questions arrive again.
        viewBinding?.securityQuestionSpinner?.dispose()
        securityQuestionAdapter = null
        super.onDestroyView()
    }
}
