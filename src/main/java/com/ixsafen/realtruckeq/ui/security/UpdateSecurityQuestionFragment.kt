/*
 * Lets the user replace their security question and answer after confirming their current
 * password. The view model sends the list of questions as a data event, which fills the spinner
 * and enables the update button only when the list has entries. Tapping the button packs the
 * password, the chosen question's id and the answer into one input model for the view model. Its
 * replies come back as navigation, validation or error events, and each one is shown as an alert
 * dialog, some of which leave the screen when dismissed.
 */
package com.ixsafen.realtruckeq.ui.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentUpdateSecurityQuestionBinding
import com.ixsafen.realtruckeq.domain.model.UpdateSecurityQuestionInputModel
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionModel
import com.ixsafen.realtruckeq.repository.model.validation.UpdateSecurityQuestionValidationItem
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.UpdateSecurityQuestionViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.success
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class UpdateSecurityQuestionFragment : BaseViewModelFragment<FragmentUpdateSecurityQuestionBinding,
    UpdateSecurityQuestionViewModel, UpdateSecurityQuestionViewModel.NavigationEvent,
    UpdateSecurityQuestionViewModel.DataEvent, UpdateSecurityQuestionViewModel.ErrorEvent,
    UpdateSecurityQuestionViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Assigned only when a SecurityQuestions data event arrives, so any read before that throws
     * UninitializedPropertyAccessException; a later event replaces it with a new adapter.
     */
    private lateinit var securityQuestionAdapter: ArrayAdapter<SecurityQuestionModel>

    override fun inject() {
        // Hands this fragment to the component returned by getDaggerComponent so its dependencies
        // can be injected.
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentUpdateSecurityQuestionBinding {
        // Passes false so inflate builds the view without adding it to the container.
        return FragmentUpdateSecurityQuestionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding the click listener is never set, so the button does nothing.
        val viewBinding = viewBinding ?: return
        with(viewBinding) {
            updateSecurityQuestionButton.setOnClickListener {
                hideKeyboard()

                // A null text becomes an empty string, so the input model always gets non-null
                // strings. The cast of selectedItem needs the spinner to hold at least one
                // question, and handleDataEvent disables this button when the list is empty.
                viewModel.updateSecurityQuestion(
                    UpdateSecurityQuestionInputModel(
                        currentPassword = currentPasswordEditText.text?.toString() ?: "",
                        newSecurityQuestionId = (securityQuestionSpinner.selectedItem as SecurityQuestionModel).id,
                        newSecurityQuestionAnswer = answerEditText.text?.toString() ?: ""
                    )
                )
            }
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        // Safe calls mean the title is just skipped when the binding or the title view is missing.
        viewBinding?.toolbarContainer?.toolbarTitleTextView?.setText(R.string.update_security_question)
        showBackButton()
    }

    override fun handleNavigationEvent(event: UpdateSecurityQuestionViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)
        when (event) {
            is UpdateSecurityQuestionViewModel.NavigationEvent.Dismiss -> {
                // The screen is popped only when the user taps OK on the success dialog, not as
                // soon as the event arrives.
                VoxxAlertDialog.Builder(requireContext())
                    .success()
                    .setMessage(R.string.security_question_updated)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }
        }
    }

    override fun handleValidationEvent(event: UpdateSecurityQuestionViewModel.ValidationEvent) {
        super.handleValidationEvent(event)
        when (event) {
            is UpdateSecurityQuestionViewModel.ValidationEvent.Data -> {
                // Each item adds its message on its own line, so two failures show as separate
                // lines of text.
                val errorMessageBuilder = StringBuilder()

                // A newline goes in only before the second and later messages. For example,
                // SecurityQuestionRequired followed by SecurityQuestionAnswerRequired gives the
                // two messages joined by one '\n', with no trailing newline.
                for (item in event.items) {
                    if (errorMessageBuilder.isNotEmpty()) errorMessageBuilder.append('\n')
                    when (item) {
                        is UpdateSecurityQuestionValidationItem.SecurityQuestionRequired -> {
                            errorMessageBuilder.append(getString(R.string.security_question_required))
                        }

                        is UpdateSecurityQuestionValidationItem.SecurityQuestionInvalid -> {
                            errorMessageBuilder.append(getString(R.string.security_question_invalid))
                        }

                        is UpdateSecurityQuestionValidationItem.SecurityQuestionAnswerRequired -> {
                            errorMessageBuilder.append(getString(R.string.answer_required))
                        }
                    }
                }

                // An empty items list leaves the builder empty, so no dialog is shown.
                if (errorMessageBuilder.isNotEmpty()) {
                    VoxxAlertDialog.Builder(requireContext()).setTitle(R.string.error).setMessage(errorMessageBuilder.toString()).defaultOkButton().configure().show()
                        .attachToLifecycle(viewLifecycleOwner)
                }
            }

            is UpdateSecurityQuestionViewModel.ValidationEvent.InvalidCurrentPassword -> {
                // Unlike the success and some error dialogs, OK here does not navigate away, so
                // the user can fix the password and try again.
                VoxxAlertDialog.Builder(requireContext())
                    .setTitle(R.string.error)
                    .setMessage(R.string.current_password_invalid)
                    .defaultOkButton()
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }
        }
    }

    override fun handleDataEvent(event: UpdateSecurityQuestionViewModel.DataEvent) {
        super.handleDataEvent(event)

        val viewBinding = viewBinding ?: return
        with(viewBinding) {
            when (event) {
                is UpdateSecurityQuestionViewModel.DataEvent.SecurityQuestions -> {
                    // The adapter shows each SecurityQuestionModel with its toString(), because
                    // ArrayAdapter does that by default.
                    securityQuestionAdapter = ArrayAdapter<SecurityQuestionModel>(
                        requireContext(), android.R.layout.simple_dropdown_item_1line
                    )
                    securityQuestionAdapter.addAll(event.questions)
                    securityQuestionSpinner.adapter = securityQuestionAdapter
                    // The adapter is attached before notifyDataSetChanged, so the spinner is
                    // already listening when the refresh is signalled.
                    securityQuestionAdapter.notifyDataSetChanged()

                    // An empty list disables the button, which keeps the click handler's
                    // selectedItem cast from running with no selection.
                    updateSecurityQuestionButton.isEnabled = event.questions.isNotEmpty()
                }
            }
        }
    }

    override fun handleErrorEvent(event: UpdateSecurityQuestionViewModel.ErrorEvent) {
        super.handleErrorEvent(event)
        when (event) {
            is UpdateSecurityQuestionViewModel.ErrorEvent.UpdatingSecurityQuestion -> {
                // The user stays on the screen after OK, so the update can be tried again.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_updating_security_question_message)
                    .defaultOkButton()
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }

            is UpdateSecurityQuestionViewModel.ErrorEvent.UserNotFound -> {
                // OK pops the back stack, because without a user there is nothing to update.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.user_not_found)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }

            is UpdateSecurityQuestionViewModel.ErrorEvent.Loading -> {
                // A failure while loading also pops the back stack on OK, since the spinner may
                // have no questions to choose from.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.default_error_message)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }
        }
    }
}
