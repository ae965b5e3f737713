/*
 * Runs the dashboard screen. It shows the vehicle name, the tonneau cover state as an animated
 * image, the lock state and a navigation drawer, and it sends vehicle commands through
 * DashboardViewModel. LiveData observers feed updateCcmStatus and updateDeviceStatus, while the
 * base class hands navigation, data, loading and error events to the handle*Event overrides. Three
 * volatile flags are shared between those handlers and the sections' canClick lambdas, so a
 * section ignores taps while a command or initial load is pending. Monitoring starts in onStart
 * only once the view model has loaded, and stops in onStop.
 */
package com.ixsafen.realtruckeq.ui.dashboard

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixsafen.realtruckeq.AnonymousActivity
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentDashboardBinding
import com.ixsafen.realtruckeq.util.extension.getAppVersionFormatted
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.DashboardViewModel
import com.ixsafen.voxxbledomain.enumerators.VehicleCommandType
import com.ixsafen.voxxblerepository.exception.DeviceNotInRangeException
import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseBluetoothViewModelFragment
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultTryAgainButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.ViewModelEvent
import com.ixsafen.voxxware.ble.enumerators.CCMOperation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Implements OnRefreshListener so the fragment can register itself on the swipe layout in
 * onViewCreated and unregister in onDestroyView.
 */
class DashboardFragment: BaseBluetoothViewModelFragment<FragmentDashboardBinding, DashboardViewModel, DashboardViewModel.NavigationEvent, DashboardViewModel.DataEvent, DashboardViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DashboardViewModel.LoadingEvent>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * PRIVATE AND PROTECTED *** PROPERTIES ***
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * These flags are read by the canClick lambdas and written from the event handlers. Each
     * one is a plain boolean, so the last write wins.
     */
    @Volatile
    private var isLoadingCcmStatus = false

    /**
     * Only InitialDeviceStatus loading events write this flag, and while it is true all three
     * sections refuse clicks.
     */
    @Volatile
    private var isLoadingDeviceStatus = false

    /**
     * Set to true just before each sendCommand call. It is cleared by CommandExecuted, by a
     * SendingCommand error, or by a Command loading event carrying false, and it blocks every
     * section's clicks while true.
     */
    @Volatile
    var isProcessingCommand = false

    /**
     * A zero width fails the takeIf check and leaves this null, so the next progress update tries
     * to cache the width again.
     */
    private var tonneauImageWidth: Float? = null
    /**
     * Starts as an animator with no target so cancel() can always be called on it;
     * updateTonneauImage replaces it on every progress update.
     */
    private var tonneauAnimator: ValueAnimator = ObjectAnimator.ofFloat(0f)

    /**
     * Read from the displayed text rather than the view model, so it is empty when there is no
     * binding or no vehicle name; it fills the Bluetooth error messages.
     */
    private val deviceName: String
        get() = viewBinding?.contentFragmentDashboardInclude?.vehicleNameTextView?.text?.toString().orEmpty()

    /**
     * Populates this fragment's injected members from the component returned by
     * getDaggerComponent.
     */
    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * attachToRoot is false, so the container supplies layout parameters only and the fragment
     * machinery attaches the view.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentDashboardBinding =
        FragmentDashboardBinding.inflate(inflater, container, false)

    /**
     * Every observer uses viewLifecycleOwner, so updates stop once the view is destroyed and
     * resume for a recreated view.
     */
    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // A null vehicle sets the text to null, which makes deviceName an empty string.
        viewModel.vehicle.observe(viewLifecycleOwner) { vehicle ->
            viewBinding?.contentFragmentDashboardInclude?.vehicleNameTextView?.text = vehicle?.vehicleName
        }

        // A null status is ignored, leaving the last shown tonneau state on screen.
        viewModel.ccmStatus.observe(viewLifecycleOwner) { ccmStatus -> ccmStatus?.let { updateCcmStatus(it) } }

        // Null is passed through on purpose; updateDeviceStatus shows the "unknown" label for it.
        viewModel.deviceStatus.observe(viewLifecycleOwner) { deviceStatus -> updateDeviceStatus(deviceStatus) }

        // This is observed with the view's lifecycle, like the other observers. The guard skips
        // the update if no binding exists.
        viewModel.appInfo.observe(viewLifecycleOwner) { info ->
            val binding = viewBinding ?: return@observe
            // A null info returns without touching the version text.
            val version = requireContext().getAppVersionFormatted(info ?: return@observe)
            binding.contentDrawerMenuInclude.appVersionTextView.text = version
        }
    }

    /**
     * Wires the drawer items, the section click gates and command buttons, and the swipe refresh;
     * nothing is wired if there is no binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return

        /* Drawer Items */
        binding.contentDrawerMenuInclude.accountDrawerMenuItem.setOnClickListener {
            // The drawer is closed before navigating so it is not left open when the user comes
            // back to this screen.
            closeDrawer()
            val action = DashboardFragmentDirections.actionNavigationDashboardToAccountFragment()
            findNavController().navigate(action)
        }
        binding.contentDrawerMenuInclude.vehiclesDrawerMenuItem.setOnClickListener {
            closeDrawer()
            val action = DashboardFragmentDirections.actionNavigationDashboardToVehiclesFragment()
            findNavController().navigate(action)
        }
        binding.contentDrawerMenuInclude.settingsDrawerMenuItem.setOnClickListener {
            closeDrawer()
            val action = DashboardFragmentDirections.actionNavigationDashboardToSettingsFragment()
            findNavController().navigate(action)
        }
        binding.contentDrawerMenuInclude.logoutDrawerMenuItem.setOnClickListener {
            // Only the positive button calls logout; its outcome comes back as a Login navigation
            // event or a Logout error event.
            VoxxAlertDialog.Builder(requireContext()).confirmation()
                .setMessage(R.string.logout_confirmation_message)
                .setPositiveButton(R.string.yes) { _, _ -> viewModel.logout() }
                .defaultCancelButton().configure().show().also { dialog ->
                    val owner = viewLifecycleOwner
                    // The observer is added to a lifecycle and removed again when the dialog is
                    // dismissed; when owner is not a Fragment, both happen on the same lifecycle.
                    val observer = VoxxAlertDialogLifecycleObserver(dialog)
                    dialog.setOnDismissListener {
                        owner.lifecycle.removeObserver(observer)
                    }
                    when (owner) {
                        is Fragment -> owner.viewLifecycleOwner.lifecycle.addObserver(observer)
                        else -> owner.lifecycle.addObserver(observer)
                    }
                }
        }
        // These do not navigate directly; the view model answers with a navigation event carrying
        // the URL, or with a TermsOfUse or PrivacyPolicy error event.
        binding.contentDrawerMenuInclude.privacyPolicyTextView.setOnClickListener {
            viewModel.navigateToPrivacyPolicy()
        }
        binding.contentDrawerMenuInclude.termsOfUseTextView.setOnClickListener {
            viewModel.navigateToTermsOfUse()
        }

        // Unlike the other two sections, the tonneau gate checks the CCM loading flag and does not
        // look at the swipe refresh state.
        binding.contentFragmentDashboardInclude.tonneauSection.canClick = {
            !isProcessingCommand && !isLoadingCcmStatus && !isLoadingDeviceStatus
        }
        // The tailgate ignores CCM loading but is blocked while a swipe refresh is running.
        binding.contentFragmentDashboardInclude.tailgateSection.canClick = {
            !isProcessingCommand && !isLoadingDeviceStatus && !binding.swipeToRefreshLayout.isRefreshing
        }
        // Same gate as the tailgate: no command in flight, no initial device load, no refresh
        // running.
        binding.contentFragmentDashboardInclude.vehicleSection.canClick = {
            !isProcessingCommand && !isLoadingDeviceStatus && !binding.swipeToRefreshLayout.isRefreshing
        }

        /* Vehicle Controls */
        binding.contentFragmentDashboardInclude.tonneauSection.setLeftOnClickListener {
            // The flag is raised inside the block passed to validatePermissionsAndContinue, so it
            // is set only when that block runs; the permission and Bluetooth overrides below reset
            // button progress but leave the flag alone.
            validatePermissionsAndContinue {
                isProcessingCommand = true
                viewModel.sendCommand(VehicleCommandType.TO_SLIDE_CLOSE)
            }
        }
        binding.contentFragmentDashboardInclude.tonneauSection.setRightOnClickListener {
            validatePermissionsAndContinue {
                isProcessingCommand = true
                viewModel.sendCommand(VehicleCommandType.TO_SLIDE_OPEN)
            }
        }
        // The tailgate has only a left action (TRUNK); its right side gets no listener.
        binding.contentFragmentDashboardInclude.tailgateSection.setLeftOnClickListener {
            validatePermissionsAndContinue {
                isProcessingCommand = true
                viewModel.sendCommand(VehicleCommandType.TRUNK)
            }
        }
        // The left button sends LOCK and the right sends UNLOCK; handleDataEvent and
        // handleErrorEvent use the same left and right mapping to show the result.
        binding.contentFragmentDashboardInclude.vehicleSection.setLeftOnClickListener {
            validatePermissionsAndContinue {
                isProcessingCommand = true
                viewModel.sendCommand(VehicleCommandType.LOCK)
            }
        }
        binding.contentFragmentDashboardInclude.vehicleSection.setRightOnClickListener {
            validatePermissionsAndContinue {
                isProcessingCommand = true
                viewModel.sendCommand(VehicleCommandType.UNLOCK)
            }
        }

        /* Swipe to refresh layout */
        binding.swipeToRefreshLayout.setRefreshing(false)
        // Pairs with onRefresh below, which asks for both statuses again.
        binding.swipeToRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Inflates the drawer menu, routes its settings item, and builds the drawer toggle that draws
     * the hamburger icon on this toolbar.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        toolbar.inflateMenu(R.menu.drawer_menu)
        // While the toolbar is the support action bar, the activity rebuilds its menu (clearing what
        // was inflated above), so the item also comes through onCreateOptionsMenu.
        setHasOptionsMenu(true)
        // Only menuSettings is handled; returning false lets other items go to other handlers.
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menuSettings -> {
                    val action = DashboardFragmentDirections.actionNavigationDashboardToSettingsFragment()
                    findNavController().navigate(action)
                    true
                }
                else -> false
            }
        }

        // viewBinding.root must be a DrawerLayout here. syncState runs after the listener is added
        // so the icon matches the drawer's current state, and SRC mode replaces the icon colour
        // entirely with the primary colour.
        drawerToggle = ActionBarDrawerToggle(requireActivity(), viewBinding?.root, toolbar, R.string.drawer_open, R.string.drawer_close).also { toggle ->
            toggle.isDrawerIndicatorEnabled = true
            toggle.isDrawerSlideAnimationEnabled = true
            viewBinding?.root?.addDrawerListener(toggle)
            toggle.syncState()
            toggle.drawerArrowDrawable?.colorFilter = PorterDuffColorFilter(requireContext().getColor(R.color.primary), PorterDuff.Mode.SRC)
        }
    }

    /**
     * Inflates the same menu that setupToolbar puts on the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.drawer_menu, menu)
    }

    /**
     * Back closes an open drawer first and goes to the base behaviour only when the drawer is
     * closed or there is no binding.
     */
    override fun handleOnBackPressedCallback(callback: OnBackPressedCallback) {
        val binding = viewBinding
        if (binding == null) {
            super.handleOnBackPressedCallback(callback)
        } else if (binding.root.isDrawerOpen(binding.drawerContainerLayout)) {
            binding.root.closeDrawers()
        } else {
            super.handleOnBackPressedCallback(callback)
        }
    }

    /**
     * Closes only the start-side drawer, whereas the back handler closes all drawers.
     */
    private fun closeDrawer() {
        viewBinding?.root?.closeDrawer(GravityCompat.START)
    }

    /**
     * The base handler runs first; any event not listed here falls to the empty else branch.
     */
    override fun handleNavigationEvent(event: DashboardViewModel.NavigationEvent) {
        super.handleNavigationEvent(event)

        when (event) {
            is DashboardViewModel.NavigationEvent.Login -> {
                // The host activity is finished after starting AnonymousActivity, so back does not
                // return to the dashboard.
                requireContext().also { context ->
                    startActivity(AnonymousActivity.createIntent(context))
                    activity?.finish()
                }
            }
            is DashboardViewModel.NavigationEvent.AddVehicle -> {
                // The drawer is closed after navigating, matching the other web and vehicle
                // destinations in this handler.
                val action = DashboardFragmentDirections.actionDashboardFragmentToPairingInstructionsFragment()
                findNavController().navigate(action)
                closeDrawer()
            }
            is DashboardViewModel.NavigationEvent.TermsOfUse -> {
                // The URL comes from the event and the title from a localized string; both go to
                // the web client as navigation arguments.
                val url = event.url
                val title = requireContext().getString(R.string.terms_of_use)
                val action = DashboardFragmentDirections.actionNavigationDashboardToWebClientFragment(url, title)
                findNavController().navigate(action)
                closeDrawer()
            }
            is DashboardViewModel.NavigationEvent.PrivacyPolicy -> {
                // Same flow as TermsOfUse, with the privacy policy title.
                val url = event.url
                val title = requireContext().getString(R.string.privacy_policy)
                val action = DashboardFragmentDirections.actionNavigationDashboardToWebClientFragment(url, title)
                findNavController().navigate(action)
                closeDrawer()
            }
            else -> { }
        }
    }

    /**
     * Reports command success on the button that sent it; it does nothing without a binding.
     */
    override fun handleDataEvent(event: DashboardViewModel.DataEvent) {
        super.handleDataEvent(event)

        val binding = viewBinding ?: return

        when (event) {
            is DashboardViewModel.DataEvent.CommandExecuted -> {
                // Cleared before the success status is shown, so the sections accept taps again
                // right away.
                isProcessingCommand = false
                when (event.commandType) {
                    // Only the five commands these buttons send are mapped; any other command type
                    // is ignored.
                    VehicleCommandType.TO_SLIDE_CLOSE -> binding.contentFragmentDashboardInclude.tonneauSection.setStatusSuccessLeft()
                    VehicleCommandType.TO_SLIDE_OPEN -> binding.contentFragmentDashboardInclude.tonneauSection.setStatusSuccessRight()
                    VehicleCommandType.TRUNK -> binding.contentFragmentDashboardInclude.tailgateSection.setStatusSuccessLeft()
                    VehicleCommandType.LOCK -> binding.contentFragmentDashboardInclude.vehicleSection.setStatusSuccessLeft()
                    VehicleCommandType.UNLOCK -> binding.contentFragmentDashboardInclude.vehicleSection.setStatusSuccessRight()
                    else -> { }
                }
            }
            is DashboardViewModel.DataEvent.CCMStatusStopping -> binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(requireContext().getString(R.string.stopping))
        }
    }

    /**
     * Slides the cover image to match progress. For example, with width 400 and progress 25, newX
     * = (100 - 25) * 400 / 100 = 300. Progress 100 gives 0, the FullyClosed position, and progress
     * 0 gives the full width, the FullyOpened position. Values outside 0 to 100 are not clamped.
     */
    private fun updateTonneauImage(progress: Float) {
        val binding = viewBinding ?: return

        // The width is cached on the first progress update with a laid-out image and never
        // refreshed. FullyOpened reads this cache and falls back to the live width until it is set.
        if (tonneauImageWidth == null) {
            tonneauImageWidth = binding.contentFragmentDashboardInclude.tonneauCoverImageView.width.toFloat().takeIf { it > 0f }
        }

        // Uses the live width rather than the cached tonneauImageWidth, so before layout the
        // target is 0.
        val newX = (MAX_PROGRESS - progress) * binding.contentFragmentDashboardInclude.tonneauCoverImageView.width / MAX_PROGRESS
        // The running animation is cancelled before the new one is built. The new one starts from
        // the current translationX, so a burst of updates moves the image smoothly instead of
        // letting two animators fight.
        tonneauAnimator.cancel()
        tonneauAnimator = ObjectAnimator.ofFloat(binding.contentFragmentDashboardInclude.tonneauCoverImageView, "translationX", binding.contentFragmentDashboardInclude.tonneauCoverImageView.translationX, newX).apply {
            duration = TONNEAU_ANIMATION_DURATION
            start()
        }
    }

    /**
     * Maps each CCMStatus to the tonneau label and image position, and arms tap-to-retry only for
     * Unknown.
     */
    private fun updateCcmStatus(status: CCMStatus) {
        val binding = viewBinding ?: return

        // Any arriving status ends the refresh spinner, even if the device status is still
        // pending.
        binding.swipeToRefreshLayout.setRefreshing(false)

        // Always clear the click listener for the tonneau section unless it's unknown
        binding.contentFragmentDashboardInclude.tonneauSection.setOnClickListener(null)

        when (status) {
            is CCMStatus.FullyOpened -> {
                // Cancel the animation
                tonneauAnimator.cancel()

                // Update the image to be completely open
                val translation = tonneauImageWidth ?: binding.contentFragmentDashboardInclude.tonneauCoverImageView.width.toFloat()
                // If the width was never cached and the view is not laid out, this is 0, so the
                // image stays in the closed position.
                binding.contentFragmentDashboardInclude.tonneauCoverImageView.translationX = translation

                binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(getString(R.string.fully_opened))
            }
            is CCMStatus.FullyClosed -> {
                // Cancel the animation
                tonneauAnimator.cancel()

                // Update the image to be completely closed
                binding.contentFragmentDashboardInclude.tonneauCoverImageView.translationX = 0f

                binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(getString(R.string.fully_closed))
            }
            is CCMStatus.Progress -> {
                // The image follows the progress, and the operation picks the label; any operation
                // other than CLOSE or OPEN shows "stopping".
                updateTonneauImage(status.progress.toFloat())

                when (status.operation) {
                    CCMOperation.CLOSE -> binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(getString(R.string.closing))
                    CCMOperation.OPEN -> binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(getString(R.string.opening))
                    else -> binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(getString(R.string.stopping))
                }
            }
            is CCMStatus.Stopping -> {
                // Keeps animating toward the reported progress while the cover stops.
                updateTonneauImage(status.progress.toFloat())

                binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(requireContext().getString(R.string.stopping))
            }
            is CCMStatus.Partial -> {
                // A partial position shows its label and moves the image to the reported progress.
                binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(getString(R.string.partially_open))
                updateTonneauImage(status.progress.toFloat())
            }
            is CCMStatus.Unknown -> {
                // The section becomes tappable to retry the status fetch.
                binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(getString(R.string.unable_to_retrieve_status_message))
                binding.contentFragmentDashboardInclude.tonneauSection.setOnClickListener {
                    // The listener removes itself before refreshing, so further taps send nothing
                    // until a new Unknown status re-arms it.
                    binding.contentFragmentDashboardInclude.tonneauSection.setOnClickListener(null)
                    viewModel.refreshCcmStatus()
                }
            }
            is CCMStatus.Invalid -> {
                // An invalid status blanks the label and leaves the image where it was.
                binding.contentFragmentDashboardInclude.tonneauSection.setStatusText("")
            }
            is CCMStatus.MissingCalibration -> {
                binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(getString(R.string.missing_calibration))
            }
        }
    }

    /**
     * Sets the lock label: true shows "locked", false "unlocked", and null "unknown".
     */
    private fun updateDeviceStatus(status: NgmmExtendedStatusModel?) {
        val binding = viewBinding ?: return

        // Like the CCM path, this stops the spinner as soon as this status alone arrives.
        binding.swipeToRefreshLayout.setRefreshing(false)

        if (status != null) {
            binding.contentFragmentDashboardInclude.vehicleSection.setStatusText(getString(if (status.lock) R.string.locked else R.string.unlocked))
        } else {
            binding.contentFragmentDashboardInclude.vehicleSection.setStatusText(getString(R.string.unknown))
        }
    }

    /**
     * Updates the shared flags and the sections' loading indicators; Default events are ignored.
     */
    override fun handleLoadingEvent(event: DashboardViewModel.LoadingEvent) {
        super.handleLoadingEvent(event)

        val binding = viewBinding ?: return

        when (event) {
            is DashboardViewModel.LoadingEvent.Default -> { }
            is DashboardViewModel.LoadingEvent.Command -> isProcessingCommand = event.isLoading
            is DashboardViewModel.LoadingEvent.InitialDeviceStatus -> {
                isLoadingDeviceStatus = event.isLoading
                binding.contentFragmentDashboardInclude.vehicleSection.isLoading = event.isLoading
                // The spinner is stopped only when both initial loads have finished. For example,
                // if the device load ends while the CCM load is still running, the spinner keeps
                // going.
                if (!isLoadingCcmStatus && !isLoadingDeviceStatus)
                    binding.swipeToRefreshLayout.setRefreshing(false)
            }
            is DashboardViewModel.LoadingEvent.InitialCcmStatus -> {
                // Mirrors the device branch, but drives the tonneau section's loading indicator.
                isLoadingCcmStatus = event.isLoading
                binding.contentFragmentDashboardInclude.tonneauSection.isLoading = event.isLoading
                if (!isLoadingCcmStatus && !isLoadingDeviceStatus)
                    binding.swipeToRefreshLayout.setRefreshing(false)
            }
        }
    }

    /**
     * Shows dialogs for link, logout, load and send failures, and an "unknown" label when a status
     * fetch fails.
     */
    override fun handleErrorEvent(event: DashboardViewModel.ErrorEvent) {
        super.handleErrorEvent(event)

        val binding = viewBinding ?: return

        when (event) {
            is DashboardViewModel.ErrorEvent.TermsOfUse, is DashboardViewModel.ErrorEvent.PrivacyPolicy -> {
                // Both link failures share one dialog, which has only an OK button.
                VoxxAlertDialog.Builder(requireContext()).error()
                    .setMessage(R.string.unable_to_retrieve_link)
                    .defaultOkButton().configure().show().also { dialog ->
                        val owner = viewLifecycleOwner
                        val observer = VoxxAlertDialogLifecycleObserver(dialog)
                        dialog.setOnDismissListener {
                            owner.lifecycle.removeObserver(observer)
                        }
                        when (owner) {
                            is Fragment -> owner.viewLifecycleOwner.lifecycle.addObserver(observer)
                            else -> owner.lifecycle.addObserver(observer)
                        }
                    }
            }
            is DashboardViewModel.ErrorEvent.Logout -> {
                VoxxAlertDialog.Builder(requireContext()).error()
                    .setMessage(R.string.default_error_message)
                    .defaultOkButton().configure().show().also { dialog ->
                        val owner = viewLifecycleOwner
                        val observer = VoxxAlertDialogLifecycleObserver(dialog)
                        dialog.setOnDismissListener {
                            owner.lifecycle.removeObserver(observer)
                        }
                        when (owner) {
                            is Fragment -> owner.viewLifecycleOwner.lifecycle.addObserver(observer)
                            else -> owner.lifecycle.addObserver(observer)
                        }
                    }
            }
            is DashboardViewModel.ErrorEvent.Loading -> {
                // Try again reloads through the view model; cancel finishes the activity and
                // removes its task, so the app closes.
                VoxxAlertDialog.Builder(requireContext()).error()
                    .setMessage(R.string.default_error_message)
                    .defaultTryAgainButton { _, _ -> viewModel.load() }
                    .defaultCancelButton { _, _ -> requireActivity().finishAndRemoveTask() }
                    .configure().show().also { dialog ->
                        val owner = viewLifecycleOwner
                        val observer = VoxxAlertDialogLifecycleObserver(dialog)
                        dialog.setOnDismissListener {
                            owner.lifecycle.removeObserver(observer)
                        }
                        when (owner) {
                            is Fragment -> owner.viewLifecycleOwner.lifecycle.addObserver(observer)
                            else -> owner.lifecycle.addObserver(observer)
                        }
                    }
            }
            is DashboardViewModel.ErrorEvent.SendingCommand -> {
                // Cleared first, so the sections accept taps again even though the command failed.
                isProcessingCommand = false

                when (event.commandType) {
                    // The same command-to-side mapping as CommandExecuted, here marking the failed
                    // button.
                    VehicleCommandType.TO_SLIDE_CLOSE -> binding.contentFragmentDashboardInclude.tonneauSection.setStatusErrorLeft()
                    VehicleCommandType.TO_SLIDE_OPEN -> binding.contentFragmentDashboardInclude.tonneauSection.setStatusErrorRight()
                    VehicleCommandType.TRUNK -> binding.contentFragmentDashboardInclude.tailgateSection.setStatusErrorLeft()
                    VehicleCommandType.LOCK -> binding.contentFragmentDashboardInclude.vehicleSection.setStatusErrorLeft()
                    VehicleCommandType.UNLOCK -> binding.contentFragmentDashboardInclude.vehicleSection.setStatusErrorRight()
                    else -> { }
                }

                // An out-of-range failure gets its own message; both messages format deviceName
                // into the string, which is empty if no name is shown.
                if (event.throwable is DeviceNotInRangeException) {
                    VoxxAlertDialog.Builder(requireContext()).error()
                        .setMessage(String.format(requireContext().getString(R.string.bluetooth_connection_failed_out_of_range_message), deviceName))
                        .defaultOkButton().configure().show().also { dialog ->
                            val owner = viewLifecycleOwner
                            val observer = VoxxAlertDialogLifecycleObserver(dialog)
                            dialog.setOnDismissListener {
                                owner.lifecycle.removeObserver(observer)
                            }
                            when (owner) {
                                is Fragment -> owner.viewLifecycleOwner.lifecycle.addObserver(observer)
                                else -> owner.lifecycle.addObserver(observer)
                            }
                        }
                } else {
                    VoxxAlertDialog.Builder(requireContext()).error()
                        .setMessage(String.format(requireContext().getString(R.string.bluetooth_connection_failed_message), deviceName))
                        .defaultOkButton().configure().show().also { dialog ->
                            val owner = viewLifecycleOwner
                            val observer = VoxxAlertDialogLifecycleObserver(dialog)
                            dialog.setOnDismissListener {
                                owner.lifecycle.removeObserver(observer)
                            }
                            when (owner) {
                                is Fragment -> owner.viewLifecycleOwner.lifecycle.addObserver(observer)
                                else -> owner.lifecycle.addObserver(observer)
                            }
                        }
                }
            }
            is DashboardViewModel.ErrorEvent.CCMStatus -> {
                // The CCM error only changes the label; the image keeps its last position.
                binding.contentFragmentDashboardInclude.tonneauSection.setStatusText(getString(R.string.unknown))
            }
            is DashboardViewModel.ErrorEvent.DeviceStatus -> {
                binding.contentFragmentDashboardInclude.vehicleSection.setStatusText(getString(R.string.unknown))
            }
        }
    }

    /**
     * Button progress is reset before the base class handles the denial.
     */
    override fun defaultPermissionRequestResultOnDenied(permissions: List<String>, permissionsRequiringExplanation: List<String>) {
        resetButtonStates()
        super.defaultPermissionRequestResultOnDenied(permissions, permissionsRequiringExplanation)
    }

    override fun defaultPermissionRequestResultOnPartial(granted: List<String>, denied: List<String>) {
        // Button progress is reset before the base class handles the partial grant.
        resetButtonStates()
        super.defaultPermissionRequestResultOnPartial(granted, denied)
    }

    /**
     * Here the base handler runs first, and the buttons are reset after it.
     */
    override fun defaultBluetoothDeactivatedResult() {
        super.defaultBluetoothDeactivatedResult()
        resetButtonStates()
    }

    /**
     * Drops the toggle and unregisters this fragment as the refresh listener before super, while
     * the binding can still be reached.
     */
    override fun onDestroyView() {
        drawerToggle = null
        viewBinding?.swipeToRefreshLayout?.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Adds nothing beyond the base behaviour.
        super.onDestroy()
    }

    /**
     * PUBLIC and OVERRIDE *** METHODS ***
     */
    override fun onRefresh() {
        // Both statuses are requested again; whichever arrives first stops the spinner, because
        // both update methods clear it.
        viewModel.refreshCcmStatus()
        viewModel.refreshDeviceStatus()
    }

    /**
     * PRIVATE *** METHODS & FUNCTIONS ***
     */
    private fun resetButtonStates() {
        // Stops the progress indicators on both sides of all three sections, including the
        // tailgate's right side, which has no action.
        val binding = viewBinding ?: return

        binding.contentFragmentDashboardInclude.tonneauSection.stopStatusProgressLeft()
        binding.contentFragmentDashboardInclude.tonneauSection.stopStatusProgressRight()
        binding.contentFragmentDashboardInclude.tailgateSection.stopStatusProgressLeft()
        binding.contentFragmentDashboardInclude.tailgateSection.stopStatusProgressRight()
        binding.contentFragmentDashboardInclude.vehicleSection.stopStatusProgressLeft()
        binding.contentFragmentDashboardInclude.vehicleSection.stopStatusProgressRight()
    }

    override fun onStart() {
        super.onStart()
        // Monitoring starts only after the view model has loaded; onStop stops it every time.
        if (didLoadViewModel.get()) {
            viewModel.startMonitoring()
        }
    }

    override fun onStop() {
        super.onStop()

        // Stops monitoring whenever the fragment leaves the started state.
        viewModel.stopMonitoring()
    }

    /**
     * COMPANION OBJECT
     */
    companion object {
        /**
         * The progress scale used by updateTonneauImage; a progress equal to this value places the
         * image at translation 0.
         */
        private const val MAX_PROGRESS = 100F
        /**
         * Duration in milliseconds of each image slide toward a new progress value.
         */
        private const val TONNEAU_ANIMATION_DURATION = 500L
    }
}
