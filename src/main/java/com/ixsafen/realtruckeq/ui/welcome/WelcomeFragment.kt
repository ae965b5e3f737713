/*
 * Runs the welcome screen: it greets the user by email, shows the formatted app version, and wires
 * buttons for adding a vehicle, inserting dummy vehicles, opening the account screen and logging
 * out. It overrides BaseViewModelFragment hooks for injection, view binding, LiveData observers
 * and WelcomeViewModel events. Error events open dialogs whose buttons either retry
 * viewModel.load() or leave, as chosen by the shouldDismissOnError navigation argument. Navigation
 * events go to the dashboard or swap this activity for AnonymousActivity.
 */
package com.ixsafen.realtruckeq.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.realtruckeq.AnonymousActivity
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentWelcomeBinding
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.util.extension.getAppVersionFormatted
import com.ixsafen.realtruckeq.viewmodel.WelcomeViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultTryAgainButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

class WelcomeFragment : BaseViewModelFragment<FragmentWelcomeBinding, WelcomeViewModel, WelcomeViewModel.NavigationEvent, ViewModelEvent.NoDataEvent, WelcomeViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {

    /**
     * Only shouldDismissOnError is read, and only by the cancel buttons of the load and
     * user-not-found dialogs.
     */
    private val args: WelcomeFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentWelcomeBinding {
        // Passing false leaves attaching the inflated root to the fragment container, not to this
        // inflate call.
        return FragmentWelcomeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no binding exists, the early return leaves every listener below unset.
        val viewBinding = viewBinding ?: return

        viewBinding.addVehicleButton.setOnClickListener {
            val directions = WelcomeFragmentDirections.actionWelcomeFragmentToPairingInstructionsFragment()
            findNavController().navigate(directions)
        }
            viewBinding.logoutTextView.setOnClickListener {
                viewModel.logout()
            }

        // The method reference fits View.OnClickListener, so onAddDummyVehiclesClick must keep its
        // View parameter even though it ignores it.
        viewBinding.manualInsertVehicleButton.setOnClickListener(::onAddDummyVehiclesClick)

        viewBinding.accountImageView.setOnClickListener {
            val directions = WelcomeFragmentDirections.actionWelcomeFragmentToAccountFragment()

            findNavController().navigate(directions)
        }
    }

    private fun onAddDummyVehiclesClick(view: View) {
        viewModel.addDummyVehicles()
    }
    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        viewModel.user.observe(viewLifecycleOwner) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, and the
            // null check also skips them if the binding is gone.
            val viewBinding = viewBinding ?: return@observe

            // The user's email fills the format placeholder in the welcome_hello string resource.
            viewBinding.helloTextView.text = String.format(
                requireContext().getString(R.string.welcome_hello),
                it.email
            )
        }

        // The view is the owner here, like the other observers; the null check below skips the
        // update if no binding exists.
        viewModel.appInfo.observe(viewLifecycleOwner) {
            val viewBinding = viewBinding ?: return@observe

            viewBinding.appVersionTextView.text = requireContext().getAppVersionFormatted(it)
        }
    }

    override fun handleErrorEvent(event: WelcomeViewModel.ErrorEvent) {
        // The base handling runs first, then a dialog picked by the event subtype; other subtypes
        // get no dialog here.
        super.handleErrorEvent(event)

        // Error and Loading show the same generic message, and Try again repeats viewModel.load().
        if (event is WelcomeViewModel.ErrorEvent.Error || event is WelcomeViewModel.ErrorEvent.Loading) {
            // attachToLifecycle binds the dialog to the view lifecycle.
            VoxxAlertDialog.Builder(requireContext()).error()
                .setMessage(R.string.default_error_message)
                .defaultTryAgainButton { _, _ -> viewModel.load() }
                .defaultCancelButton { _, _ ->
                    if (args.shouldDismissOnError) {
                        // With shouldDismissOnError true, Cancel pops back to the previous
                        // destination.
                        findNavController().popBackStack()
                    } else {
                        // Otherwise finishAffinity closes this activity and the ones below it in
                        // the same task; if no AppCompatActivity is returned, nothing happens.
                        getAppCompatActivity()?.finishAffinity()
                    }
                }
                .configure()
                .show()
                .attachToLifecycle(viewLifecycleOwner)
        } else if (event is WelcomeViewModel.ErrorEvent.UserNotFound) {
            // Same retry and cancel rules as above, with the user-not-found message.
            VoxxAlertDialog.Builder(requireContext()).error()
                .setMessage(R.string.user_not_found)
                .defaultTryAgainButton { _, _ -> viewModel.load() }
                .defaultCancelButton { _, _ ->
                    if (args.shouldDismissOnError) {
                        findNavController().popBackStack()
                    } else {
                        getAppCompatActivity()?.finishAffinity()
                    }
                }
                .configure()
                .show()
                .attachToLifecycle(viewLifecycleOwner)
        } else if (event is WelcomeViewModel.ErrorEvent.AddingDummyVehicles) {
            // A failed dummy-vehicle insert offers only OK, so the screen stays and no reload
            // runs.
            VoxxAlertDialog.Builder(requireContext()).error()
                .setMessage(R.string.error_adding_dummy_vehicles_message)
                .defaultOkButton()
                .configure()
                .show()
                .attachToLifecycle(viewLifecycleOwner)
        }
    }

    override fun handleNavigationEvent(event: WelcomeViewModel.NavigationEvent) {
        // Other navigation event types are ignored.
        if (event is WelcomeViewModel.NavigationEvent.Main) {
            val directions = WelcomeFragmentDirections.actionWelcomeFragmentToDashboardFragment()

            findNavController().navigate(directions)
        } else if (event is WelcomeViewModel.NavigationEvent.Login) {
            startActivity(AnonymousActivity.createIntent(requireContext()))
            // Finishing this activity after starting AnonymousActivity keeps Back from returning
            // to this screen.
            activity?.finish()
        }
    }
}
