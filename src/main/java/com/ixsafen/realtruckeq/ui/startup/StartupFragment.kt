/*
 * Routes the user away from the startup screen according to navigation events from
 * StartupViewModel. A login event navigates within the nav graph. An add-vehicle or main event
 * starts MainActivity with a welcome or main intent and finishes the current activity. The only
 * handled error shows a dialog whose OK button closes the task. That dialog is tied to the view
 * lifecycle by an observer added once the dialog is shown and removed when it is dismissed.
 */
package com.ixsafen.realtruckeq.ui.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.realtruckeq.MainActivity
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentStartupBinding
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.StartupViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

/**
 * Startup fragment class that handles navigation to login, main or welcome views
 */
class StartupFragment : BaseViewModelFragment<FragmentStartupBinding, StartupViewModel,
        StartupViewModel.NavigationEvent, ViewModelEvent.NoDataEvent, StartupViewModel.ErrorEvent,
        ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {

    /******************************************** Override Methods ********************************************/

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentStartupBinding {
        return FragmentStartupBinding.inflate(inflater, container, false)
    }

    override fun handleNavigationEvent(event: StartupViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)

        when (event) {
            // Cases are matched by equality rather than by type, so these events are compared as
            // single instances.
            StartupViewModel.NavigationEvent.Login -> {
                // Login
                val action = StartupFragmentDirections.actionStartupFragmentToLoginFragment()
                findNavController().navigate(action)
            }

            StartupViewModel.NavigationEvent.AddVehicle -> {
                // Add Vehicle
                startActivity(MainActivity.createWelcomeIntent(requireContext()))
                // Finishing after starting the new activity keeps the startup activity off the
                // back stack; if the fragment has no activity, the safe call skips the finish.
                activity?.finish()
            }

            StartupViewModel.NavigationEvent.Main -> {
                // Main
                startActivity(MainActivity.createMainIntent(requireContext()))
                // Same pattern as the add-vehicle branch, but with the main intent instead of the
                // welcome intent.
                activity?.finish()
            }
        }
    }

    override fun handleErrorEvent(event: StartupViewModel.ErrorEvent) {
        super.handleErrorEvent(event)

        // Only the Error subtype is handled; it always ends in a dialog whose OK button calls
        // finishAffinity, closing every activity in this task.
        when (event) {
            is StartupViewModel.ErrorEvent.Error -> {
                // Show default error dialog
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.default_error_message)
                    .defaultOkButton { _, _ ->
                        // Attempt to close the app
                        getAppCompatActivity()?.finishAffinity()
                    }
                    .configure()
                    .show()
                    .apply {
                        // Attach the dialog to the view lifecycle until it is dismissed
                        val owner = viewLifecycleOwner
                        val observer = VoxxAlertDialogLifecycleObserver(this)
                        setOnShowListener { }
                        // owner is captured when the dialog is created, so the removal on dismiss
                        // targets the same lifecycle the observer was added to.
                        setOnDismissListener { owner.lifecycle.removeObserver(observer) }
                        // The observer is registered only after the dismiss listener is in place,
                        // so every added observer has a matching removal path.
                        owner.lifecycle.addObserver(observer)
                    }
            }
        }
    }

} // End StartupFragment class
