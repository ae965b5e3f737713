/*
 * Drives the settings screen by turning taps on the terms of use, privacy policy and
 * acknowledgement text views into calls on SettingsViewModel. Navigation events from the view
 * model are mapped to NavDirections and passed to the NavController. Terms and privacy events open
 * the web client with the event's URL and a localized title. The app version text is refreshed
 * from the view model's appInfo LiveData. Loading, privacy and terms error events all show the
 * same default error dialog.
 */
package com.ixsafen.realtruckeq.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentSettingsBinding
import com.ixsafen.realtruckeq.util.AlertDialogExt
import com.ixsafen.realtruckeq.util.extension.getAppVersionFormatted
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.SettingsViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

class SettingsFragment :
    BaseViewModelFragment<FragmentSettingsBinding, SettingsViewModel, SettingsViewModel.NavigationEvent, // ktlint-disable max-line-length
        SettingsViewModel.DataEvent, SettingsViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() { // ktlint-disable max-line-length

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            FragmentSettingsBinding {

        // Passing false leaves the inflated root unattached, because the fragment framework adds
        // the returned view to the container itself.
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewBinding is nullable, so if it is null no click listeners are set and the taps do
        // nothing.
        viewBinding?.run {
            // Set up the terms of use click handler
            termsOfUseTextView.setOnClickListener { viewModel.openTermsOfUse() }

            // Set up the privacy policy click handler
            privacyPolicyTextView.setOnClickListener { viewModel.openPrivacyPolicy() }

            // Set up the acknowledgement click handler
            acknowledgementTextView.setOnClickListener { viewModel.openAcknowledgements() }
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        // The safe-call chain means the title is silently left unset if the binding or the
        // included toolbar layout is null.
        showBackButton()
        viewBinding?.toolbarInclude?.toolbarTitleTextView?.setText(R.string.settings)
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // The observer is tied to the view's lifecycle; the update is skipped if the binding is
        // null when a value arrives.
        viewModel.appInfo.observe(viewLifecycleOwner) { appInfo ->
            viewBinding?.run {
                // getAppVersionFormatted builds the display string from appInfo using the context;
                // requireContext throws if the fragment is detached, which the view-lifecycle
                // observer normally prevents.
                appVersionTextView.text = requireContext().getAppVersionFormatted(appInfo)
            }
        }
    }

    override fun handleNavigationEvent(event: SettingsViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)

        // The web-client branches differ only in where the URL comes from and which string
        // resource supplies the title, so both destinations share one action id.
        when (event) {
            is SettingsViewModel.NavigationEvent.TermsOfUse -> {
                // Go to the Terms Of Use Web View
                val action = SettingsFragmentDirections.actionSettingsFragmentToWebClientFragment(
                    event.url,
                    requireContext().getString(R.string.terms_of_use)
                )

                // The resulting NavDirections carries the action id for the web client and a
                // Bundle holding url and title.
                findNavController().navigate(action)
            }

            is SettingsViewModel.NavigationEvent.PrivacyPolicy -> {
                // Go to the Privacy Policy Web View
                val action = SettingsFragmentDirections.actionSettingsFragmentToWebClientFragment(
                    event.url,
                    requireContext().getString(R.string.privacy_policy)
                )

                findNavController().navigate(action)
            }

            is SettingsViewModel.NavigationEvent.Acknowledgement -> {
                // Go to the Acknowledgements page
                val action = SettingsFragmentDirections.actionSettingsFragmentToAcknowledgementsFragment()

                // The acknowledgements action carries no arguments, only its action id.
                findNavController().navigate(action)
            }
        }
    }

    override fun handleErrorEvent(event: SettingsViewModel.ErrorEvent) {
        super.handleErrorEvent(event)

        // The three listed error types share one dialog; any other ErrorEvent subtype reaches else
        // and is ignored without feedback.
        when (event) {
            is SettingsViewModel.ErrorEvent.Loading,
            is SettingsViewModel.ErrorEvent.PrivacyPolicy,
            is SettingsViewModel.ErrorEvent.TermsOfUse -> AlertDialogExt.showDefaultError(this)
            else -> {
                // Unknown event has been caught
            }
        }
    }

}
