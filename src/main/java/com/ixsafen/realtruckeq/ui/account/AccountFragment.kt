/*
 * Drives the account screen: it wires three buttons, shows the account email and reacts to events
 * from AccountViewModel through the base fragment's handler overrides. Two buttons open the
 * password and security question screens through AccountFragmentDirections, and the delete button
 * asks for confirmation before it calls deleteMyAccount. A Login navigation event replaces the
 * current activity with AnonymousActivity. Each error event shows an error dialog whose OK button
 * pops this screen off the back stack.
 */
package com.ixsafen.realtruckeq.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.ixsafen.realtruckeq.AnonymousActivity
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentAccountBinding
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.AccountViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

/**
 * The type arguments tie the fragment to AccountViewModel's navigation, data and error events; it
 * uses no validation event, and loading uses the default event type.
 */
class AccountFragment : BaseViewModelFragment<
        FragmentAccountBinding,
        AccountViewModel,
        AccountViewModel.NavigationEvent,
        AccountViewModel.DataEvent,
        AccountViewModel.ErrorEvent,
        ViewModelEvent.NoValidationEvent,
        DefaultLoadingEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAccountBinding = FragmentAccountBinding.inflate(layoutInflater, container, false)

    // region Life cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No listeners are attached if the base class holds no view binding at this point.
        val binding = viewBinding ?: return

        binding.updatePasswordButton.setOnClickListener {
            val direction = AccountFragmentDirections.actionAccountFragmentToUpdatePasswordFragment()
            findNavController().navigate(direction)
        }
        binding.updateSecurityQuestionButton.setOnClickListener {
            val direction = AccountFragmentDirections.actionAccountFragmentToUpdateSecurityQuestionFragment()
            findNavController().navigate(direction)
        }
        // Deletion is requested only after the user taps Yes; Cancel just closes the dialog, and
        // the dialog is tied to viewLifecycleOwner through attachToLifecycle.
        binding.deleteMyAccountButton.setOnClickListener {
            VoxxAlertDialog.Builder(requireContext())
                .setTitle(R.string.delete_account)
                .setMessage(R.string.delete_my_account_confirmation_message)
                .defaultYesButton { _, _ ->
                    viewModel.deleteMyAccount()
                }
                .defaultCancelButton()
                .configure()
                .show()
                .attachToLifecycle(viewLifecycleOwner)
        }

    }

    /**
     * Runs the base toolbar setup first, then puts the account title on the shared toolbar and
     * shows a back button.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        viewBinding?.toolbarContainer?.toolbarTitleTextView?.setText(R.string.account)
        showBackButton()
    }

    /**
     * On Login, AnonymousActivity is started and the current activity is finished, so Back does
     * not return to it.
     */
    override fun handleNavigationEvent(event: AccountViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)
        when (event) {
            is AccountViewModel.NavigationEvent.Login -> {
                startActivity(AnonymousActivity.createIntent(requireContext()))
                activity?.finish()
            }
        }
    }

    /**
     * An Account data event fills the email field; the event is dropped if the view binding is
     * gone.
     */
    override fun handleDataEvent(event: AccountViewModel.DataEvent) {
        super.handleDataEvent(event)
        val binding = viewBinding ?: return

        when (event) {
            is AccountViewModel.DataEvent.Account -> {
                binding.emailEditText.setText(event.account.email)
            }
        }
    }

    /**
     * Both error kinds show an error dialog that leaves this screen by popping the back stack on
     * OK; only the message differs.
     */
    override fun handleErrorEvent(event: AccountViewModel.ErrorEvent) {
        super.handleErrorEvent(event)

        when (event) {
            is AccountViewModel.ErrorEvent.Loading -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.default_error_message)
                    .defaultOkButton { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }
            is AccountViewModel.ErrorEvent.DeletingMyAccount -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.delete_my_account_error_message)
                    .defaultOkButton { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }
        }
    }

    // endregion
}
