/*
 * Runs the screen that checks a device, reached by the MAC address in the navigation args, and
 * then pairs it and saves it as a named vehicle. loadViewModel starts connectAndStartValidation,
 * which connects and asks the view model to validate. The ValidationDone event stores the ccm name
 * and address and reconnects through reconnectAfterValidation, which enables the name field and
 * the add button. The add button runs pairAndSaveVehicle, which asks for pairing mode;
 * Ds4ReadyToPair then leads to reconnectForPairingAndSave, which builds the input model and calls
 * pairAndSave. Each reconnect disposes every connection manager instance and replaces
 * ds4ConnectionManager, so later calls use the newest connection.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentPairingConfirmationBinding
import com.ixsafen.realtruckeq.domain.model.PairAndSaveVehicleInputModel
import com.ixsafen.realtruckeq.util.AlertDialogExt
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.realtruckeq.viewmodel.PairingConfirmationViewModel
import com.ixsafen.realtruckeq.viewmodel.PairingConfirmationViewModel.DataEvent
import com.ixsafen.realtruckeq.viewmodel.PairingConfirmationViewModel.ErrorEvent
import com.ixsafen.realtruckeq.viewmodel.PairingConfirmationViewModel.LoadingEvent
import com.ixsafen.realtruckeq.viewmodel.PairingConfirmationViewModel.NavigationEvent
import com.ixsafen.realtruckeq.viewmodel.PairingConfirmationViewModel.ValidationEvent
import com.ixsafen.realtruckeq.widget.AddVehicleStepStatusView.Status.PROCESSING
import com.ixsafen.realtruckeq.widget.AddVehicleStepStatusView.Status.SUCCESS
import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseBluetoothViewModelFragment
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultCloseButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultRetryButton
import com.ixsafen.voxxuishared.util.extension.defaultTryAgainButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.validation
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import javax.inject.Inject
import timber.log.Timber

/**
 * The generic arguments bind the view model's event types to the handle*Event overrides below, so
 * each when block matches on one sealed family of events.
 */
class PairingConfirmationFragment : BaseBluetoothViewModelFragment<FragmentPairingConfirmationBinding, PairingConfirmationViewModel, NavigationEvent, DataEvent, ErrorEvent, ValidationEvent, LoadingEvent>() {

    /**
     * Supplies macAddress and deviceName. Every new connection manager is built from macAddress,
     * and deviceName is sent to the pairing input as ds4Name.
     */
    private val args: PairingConfirmationFragmentArgs by navArgs()

    /**
     * Set by inject(). Every connection manager created on this screen is built from it, so it
     * must be set before any connect method runs.
     */
    @Inject
    lateinit var rxBleClient: RxBleClient

    /**
     * Holds the trusted devices shown when no pairing spots remain. After a delete it is filtered
     * in place rather than reloaded.
     */
    private var whitelistAdapter = WhiteListAdapter()

    /**
     * Kept so that a new Bluetooth-disabled alert first dismisses the previous one, and repeated
     * adapter-off events do not stack dialogs. Only handleBluetoothAdapterStatusChanged assigns
     * it.
     */
    private var bluetoothDisabledAlert: IVoxxAlertDialog? = null

    /**
     * Replaced by each connect method. Reading it before connectAndStartValidation has assigned it
     * throws UninitializedPropertyAccessException, and that includes the button paths in
     * pairAndSaveVehicle and deleteWhitelistItem.
     */
    internal lateinit var ds4ConnectionManager: BluetoothConnectionManager

    @Volatile
    private var ccmName: String = ""

    /**
     * Written and read at the same points as ccmName, and copied as ccmMacAddress into the pairing
     * input.
     */
    @Volatile
    private var ccmMacAddress: String = ""

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * attachToParent is false because the fragment attaches the returned root view to the
     * container itself.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentPairingConfirmationBinding = FragmentPairingConfirmationBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = viewBinding ?: return
        with(viewBinding) {
            // Pre-fills a default vehicle name that the user may edit. reconnectAfterValidation
            // enables and focuses the field once the device has reconnected.
            vehicleNameEditText.setText(R.string.my_vehicle)
            // The preparing step shows the name passed in the args. The validating step later
            // shows the ccm device name instead.
            statusPreparingDeviceView.subTitle = args.deviceName
            addVehicleButton.setOnClickListener {
                hideKeyboard()
                // Starts the pairing chain. The keyboard is hidden first so the status views and
                // dialogs are not covered.
                pairAndSaveVehicle()
            }

            showWhitelistTextView.setOnClickListener {
                hideKeyboard()
                showWhitelist()
            }

            closeWhitelistButton.setOnClickListener {
                // Only hides the panel. The adapter keeps its items, so reopening the panel shows
                // the same list.
                hideWhitelist()
            }

            showWhitelistTextView.setOnClickListener {
                hideKeyboard()
                showWhitelist()
            }

            whitelistAdapter.setOnDeleteClickListener {
                // Deleting goes through a confirmation dialog before the view model is called.
                deleteWhitelistItem(it)
            }

            whiteListRecyclerView.adapter = whitelistAdapter
            whiteListRecyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        showBackButton()
        val viewBinding = viewBinding ?: return
        viewBinding.toolbarContainer.toolbarTitleTextView.setText(R.string.ds4_pairing)
    }

    override fun loadViewModel() {
        super.loadViewModel()
        // The first attempt connects directly. Only the Try again path in the connection error
        // dialog asks for a scan first.
        validatePermissionsAndContinue({ connectAndStartValidation(false) })
    }

    override fun onDestroy() {
        // Disposes every connection manager instance, not just ds4ConnectionManager, before the
        // base class tears down, so any connection opened here is released when the fragment goes
        // away.
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

    private fun pairAndSaveVehicle() {
        val viewBinding = viewBinding ?: return
        // Pairing needs a live connection. If it has dropped, Retry runs this same check again and
        // Cancel leaves the screen.
        if (ds4ConnectionManager.device?.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(R.string.device_no_longer_connected_put_in_pairing_mode)
                .defaultRetryButton { _, _ -> pairAndSaveVehicle() }
                .defaultCancelButton { _, _ ->
                    findNavController().popBackStack()
                }
                .configure()
                .show()
                .attachToLifecycle(this)
            return
        }

        hideKeyboard()

        // Both inputs stay disabled until pairing succeeds. Only the Saving and
        // PuttingDs4IntoPairingMode error events and an invalid vehicle name turn them back on.
        viewBinding.vehicleNameEditText.setEnabled(false)
        viewBinding.addVehicleButton.setEnabled(false)
        // Replaces the listener set in reconnectAfterValidation. That listener's dialog would
        // otherwise pop the screen, and the code in reconnectForPairingAndSave treats a disconnect
        // at this stage as expected.
        ds4ConnectionManager.setOnDisconnected {
            // Disconnects are not handled while the device is put into pairing mode
        }

        // The result returns as a Ds4ReadyToPair data event or a PuttingDs4IntoPairingMode error
        // event.
        viewModel.setDs4InPairingModeForPairing(ds4ConnectionManager)
    }

    override fun handleNavigationEvent(event: NavigationEvent) {
        super.handleNavigationEvent(event)
        if (viewBinding == null) return
        when (event) {
            is NavigationEvent.Dashboard -> {
                // Navigation to the dashboard waits for OK on the success dialog, so the user
                // always sees the confirmation first.
                VoxxAlertDialog.Builder(requireContext())
                    .setTitle(R.string.congratulations)
                    .setMessage(R.string.ds4_pairing_success_message)
                    .defaultOkButton { _, _ ->
                        findNavController().navigate(
                            PairingConfirmationFragmentDirections
                                .actionPairingConfirmationFragmentToDashboardFragment()
                        )
                    }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }
        }
    }

    override fun handleDataEvent(event: DataEvent) {
        super.handleDataEvent(event)
        val viewBinding = viewBinding ?: return
        with(viewBinding) {
            when (event) {
                is DataEvent.ValidationDone -> {
                    statusValidatingView.updateStatus(SUCCESS)
                    // Shows the ccm device name on the validating step and stores its name and
                    // address before reconnecting, because reconnectForPairingAndSave reads both
                    // fields later.
                    statusValidatingView.subTitle = event.cmmData.deviceName
                    ccmName = event.cmmData.deviceName
                    ccmMacAddress = event.cmmData.macAddress
                    reconnectAfterValidation(event)
                }

                is DataEvent.TrustedDeviceDeleted -> {
                    // Removes every listed device whose authKey has the same content as the
                    // deleted one. For example, three listed devices leave two.
                    whitelistAdapter.updateItems(
                        whitelistAdapter.items.filter {
                            !it.authKey.contentEquals(event.trustedDevice.authKey)
                        }
                    )
                    // A freed spot allows pairing again, so the limit message is hidden and the
                    // add button is re-enabled without a fresh validation.
                    whitelistMessageLayout.visibility = View.GONE
                    addVehicleButton.setEnabled(true)
                }

                is DataEvent.Ds4ReadyToPair -> {
                    // Only a device confirmed to be in pairing mode is reconnected and paired.
                    // Otherwise the event is only logged, and this branch changes no view.
                    if (event.isInPairingMode) {
                        reconnectForPairingAndSave()
                    } else {
                        Timber.e("Not ready to pair, what should we display")
                    }
                }
            }
        }
    }

    internal fun connectAndStartValidation(shouldScanFirst: Boolean = false) {
        // Disposes all instances first so that getInstanceForMacAddress returns a fresh manager
        // for args.macAddress rather than a stale one.
        BluetoothConnectionManager.disposeAllInstances()
        val viewBinding = viewBinding ?: return
        viewBinding.statusValidatingView.updateStatus(PROCESSING)
        viewBinding.statusConnectedView.updateStatus(PROCESSING)

        ds4ConnectionManager = BluetoothConnectionManager.getInstanceForMacAddress(
            rxBleClient,
            args.macAddress
        )

        // If the device is already connected, the connect step is skipped and validation starts at
        // once.
        if (ds4ConnectionManager.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            viewBinding.statusPreparingDeviceView.updateStatus(SUCCESS)

            viewModel.validateSystem(ds4ConnectionManager)
            return
        }

        // Both callbacks lead to the view model or a dialog. Validation results return as
        // ValidationDone or as Validating or validation events.
        ds4ConnectionManager.connectDs4Installer(
            shouldScanFirst = shouldScanFirst,
            onConnected = {
                viewBinding.statusPreparingDeviceView.updateStatus(SUCCESS)
                viewModel.validateSystem(ds4ConnectionManager)
            },
            onError = {
                if (this.viewBinding == null) return@connectDs4Installer
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.unable_to_connect_to_ds4_in_pairing_mode_message)
                    .defaultTryAgainButton { _, _ ->
                        validatePermissionsAndContinue({ connectAndStartValidation(shouldScanFirst = true) })
                    }
                    .defaultCancelButton { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }
        )
    }

    /**
     * Opens a fresh connection after validation and then sets up the form from the whitelist in
     * the event. For example, availableSpots 2 enables the add button, and availableSpots 0
     * disables it and shows the trusted-device list.
     */
    private fun reconnectAfterValidation(event: DataEvent.ValidationDone) {
        BluetoothConnectionManager.disposeAllInstances()
        val viewBinding = viewBinding ?: return

        ds4ConnectionManager = BluetoothConnectionManager.getInstanceForMacAddress(
            rxBleClient,
            args.macAddress
        )

        ds4ConnectionManager.connectDs4Installer(
            shouldScanFirst = false,
            onConnected = {
                ds4ConnectionManager.setOnDisconnected {
                    // Any later disconnect ends the screen, until pairAndSaveVehicle swaps this
                    // listener for a no-op.
                    if (this.viewBinding == null) return@setOnDisconnected

                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.device_no_longer_connected)
                        .defaultCloseButton { _, _ -> findNavController().popBackStack() }
                        .configure()
                        .show()
                        .attachToLifecycle(this)
                }

                viewBinding.statusConnectedView.updateStatus(SUCCESS)

                viewBinding.addVehicleButton.setEnabled(event.whitelistModel.availableSpots > 0)
                viewBinding.vehicleNameEditText.setEnabled(true)
                viewBinding.vehicleNameEditText.setFocusable(true)
                viewBinding.vehicleNameEditText.setFocusableInTouchMode(true)
                if (event.whitelistModel.availableSpots == 0) {
                    // With no spots left, the user must delete a trusted device before adding one.
                    // The list shows only devices whose isPeripheral is false, ordered by address.
                    viewBinding.whitelistMessageLayout.visibility = View.VISIBLE
                    viewBinding.addVehicleButton.setEnabled(false)
                    whitelistAdapter.updateItems(
                        event
                            .whitelistModel
                            .trustedDevices
                            .filter { !it.isPeripheral }
                            .sortedBy { it.address }
                    )

                    // Show list opens the same whitelist panel as the link on the screen, so the
                    // user can pick a device to delete.
                    VoxxAlertDialog.Builder(requireContext())
                        .validation()
                        .setMessage(R.string.device_reached_limit_of_paired_phones_message)
                        .setPositiveButton(R.string.show_list) { _, _ -> showWhitelist() }
                        .configure()
                        .show()
                        .attachToLifecycle(this)
                }
            },
            onError = {
                Timber.e(it, "reconnectAfterValidation")
                if (this.viewBinding == null) return@connectDs4Installer
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.unable_to_reconnect_to_device_during_pairing_message)
                    .defaultTryAgainButton { _, _ ->
                        reconnectAfterValidation(event)
                    }
                    .defaultCancelButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }
        )
    }

    /**
     * Reconnects after the device has entered pairing mode and sends the pairing request with the
     * stored ccm data and the typed vehicle name.
     */
    private fun reconnectForPairingAndSave() {
        val viewBinding = viewBinding ?: return
        if (ds4ConnectionManager.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            Timber.w("reconnectAndPair - Should not happen, we should actually be disconnected at this point")
            // A connection that is still open falls back to pairAndSaveVehicle, which asks for
            // pairing mode again instead of pairing over it.
            pairAndSaveVehicle()
            return
        }

        // As in the other connect paths, all instances are disposed so that a new manager is
        // obtained for the same MAC address.
        BluetoothConnectionManager.disposeAllInstances()
        ds4ConnectionManager = BluetoothConnectionManager.getInstanceForMacAddress(
            rxBleClient,
            args.macAddress
        )

        // Pairing is requested only inside onConnected, so pairAndSave always gets a manager that
        // has just connected.
        ds4ConnectionManager.connectDs4Installer(
            shouldScanFirst = false,
            onConnected = {
                Timber.d("Connection established")

                ds4ConnectionManager.setOnDisconnected {
                    // Same check as above, but here Try again connects again through
                    // reconnectForPairingAndSave.
                    if (this.viewBinding == null) return@setOnDisconnected

                    // Unlike the post-validation handler, this one also offers Try again, which
                    // reruns this method.
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.device_no_longer_connected)
                        .defaultTryAgainButton { _, _ -> reconnectForPairingAndSave() }
                        .defaultCancelButton { _, _ -> findNavController().popBackStack() }
                        .configure()
                        .show()
                        .attachToLifecycle(this)
                }

                val input = PairAndSaveVehicleInputModel(
                    vehicleName = viewBinding.vehicleNameEditText.text?.toString() ?: "",
                    ds4Name = args.deviceName,
                    ds4MacAddress = args.macAddress,
                    ccmName = ccmName,
                    ccmMacAddress = ccmMacAddress
                )
                viewModel.pairAndSave(ds4ConnectionManager, input)
            },
            onError = {
                Timber.e(it, "reconnect for pair")
                if (this.viewBinding == null) return@connectDs4Installer
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.unable_to_reconnect_to_device_during_pairing_message)
                    .defaultTryAgainButton { _, _ -> reconnectForPairingAndSave() }
                    .defaultCancelButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }
        )
    }

    /**
     * Routes view model failures to dialogs. Whether inputs come back depends on whether the
     * failing step came after pairAndSaveVehicle disabled them.
     */
    override fun handleErrorEvent(event: ErrorEvent) {
        super.handleErrorEvent(event)
        val viewBinding = viewBinding ?: return
        when (event) {
            is ErrorEvent.Validating -> {
                Timber.e(event.throwable, "Validating - ${event.throwable.javaClass.simpleName}")
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_validating_device_for_pairing_message)
                    .defaultTryAgainButton { _, _ -> validatePermissionsAndContinue({ connectAndStartValidation() }) }
                    .defaultCancelButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }

            is ErrorEvent.Saving -> {
                Timber.e(event.throwable, "Saving")
                // Saving follows pairAndSaveVehicle, which disabled both inputs, so they are
                // re-enabled to let the user edit the name before Try again reruns the connection
                // check.
                viewBinding.vehicleNameEditText.setEnabled(true)
                viewBinding.addVehicleButton.setEnabled(true)
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_validating_device_for_pairing_message)
                    .defaultTryAgainButton { _, _ -> pairAndSaveVehicle() }
                    .defaultCancelButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }

            is ErrorEvent.DeletingFromWhitelist -> {
                Timber.e(event.throwable, "DeletingFromWhiteLIst")
                // No retry is offered. The device stays in the list, and the user can try the
                // delete again.
                AlertDialogExt.showDefaultError(
                    this,
                    R.string.error_deleting_device_from_whitelist_message
                )
            }

            is ErrorEvent.PuttingDs4IntoPairingMode -> {
                Timber.e(
                    event.throwable,
                    "Error automatically setting the device back into pairing mode - ${event.throwable.javaClass.simpleName}"
                )

                // Re-enabled for the same reason as in the Saving case, because the inputs were
                // disabled when pairing mode was requested.
                viewBinding.vehicleNameEditText.setEnabled(true)
                viewBinding.addVehicleButton.setEnabled(true)
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_pairing_device)
                    .defaultTryAgainButton { _, _ -> pairAndSaveVehicle() }
                    .defaultCancelButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }
        }
    }

    /**
     * Most of these outcomes end the flow by popping back. Only an invalid vehicle name keeps the
     * user on the form, and only an unvalidated ccm offers a retry.
     */
    override fun handleValidationEvent(event: ValidationEvent) {
        super.handleValidationEvent(event)
        val viewBinding = viewBinding ?: return
        when (event) {
            is ValidationEvent.Ds4AlreadyPaired -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.device_already_paired)
                    .defaultCloseButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }

            is ValidationEvent.InvalidVehicleName -> {
                // Turns the inputs back on and, after OK, moves focus to the name field so the
                // user can correct it.
                viewBinding.vehicleNameEditText.setEnabled(true)
                viewBinding.addVehicleButton.setEnabled(true)
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.vehicle_name_is_invalid)
                    .defaultOkButton { _, _ -> viewBinding.vehicleNameEditText.requestFocus() }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }

            is ValidationEvent.InvalidDs4Info -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.ds4_info_invalid)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }

            is ValidationEvent.InvalidCcmInfo -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.ccm_info_invalid)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }

            is ValidationEvent.CcmNotFound -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.ccm_not_paired)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }

            is ValidationEvent.UnableToValidateCcm -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.unable_to_validate_ccm_message)
                    .defaultRetryButton { _, _ -> validatePermissionsAndContinue({ connectAndStartValidation() }) }
                    .defaultCancelButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }
        }
    }

    /**
     * Maps loading events onto one shared overlay. Loading, PairingAndSaving and
     * DeletingTrustedDevice show or hide it to match isLoading.
     */
    override fun handleLoadingEvent(event: LoadingEvent) {
        super.handleLoadingEvent(event)
        val viewBinding = viewBinding ?: return
        with(viewBinding) {
            when (event) {
                is LoadingEvent.Loading -> loadingView.visibility =
                    event.isLoading.viewVisibleOrGone()

                is LoadingEvent.Validating -> {
                    // Nothing to show for this event
                }

                is LoadingEvent.PairingAndSaving -> {
                    loadingView.visibility = event.isLoading.viewVisibleOrGone()
                }

                is LoadingEvent.DeletingTrustedDevice -> {
                    loadingView.visibility = event.isLoading.viewVisibleOrGone()
                }

                is LoadingEvent.PutDeviceInPairingMode -> {
                    // This event only shows the overlay. A false value leaves it as it is until
                    // another loading event hides it.
                    if (event.isLoading) {
                        loadingView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun handleBluetoothAdapterStatusChanged(isEnabled: Boolean) {
        super.handleBluetoothAdapterStatusChanged(isEnabled)
        // Only a change to disabled is handled. Re-enabling shows nothing, and neither does a
        // change that arrives after the view is gone.
        if (viewBinding == null || isEnabled) return
        bluetoothDisabledAlert?.dismiss()
        val dialog = VoxxAlertDialog.Builder(requireContext())
            .setTitle(R.string.bluetooth)
            .setMessage(R.string.bluetooth_disabled_message)
            .defaultTryAgainButton { _, _ -> validatePermissionsAndContinue({ loadViewModel() }) }
            .defaultCancelButton { _, _ -> findNavController().popBackStack() }
            .configure()
            .show()
        dialog.attachToLifecycle(this)
        // Stored so that the next disabled event can dismiss this dialog before showing a new one.
        bluetoothDisabledAlert = dialog
    }

    private fun showWhitelist() {
        val viewBinding = viewBinding ?: return
        viewBinding.whitelistLayout.visibility = View.VISIBLE
    }

    private fun hideWhitelist() {
        val viewBinding = viewBinding ?: return
        viewBinding.whitelistLayout.visibility = View.GONE
    }

    /**
     * Only the Yes button calls the view model, and it passes the current ds4ConnectionManager.
     * The outcome returns as TrustedDeviceDeleted or DeletingFromWhitelist.
     */
    private fun deleteWhitelistItem(trustedDevice: NgmmTrustedDeviceModel) {
        VoxxAlertDialog.Builder(requireContext())
            .confirmation()
            .setMessage(R.string.delete_trusted_device_message)
            .defaultYesButton { _, _ ->
                viewModel.deleteTrustedDevice(
                    ds4ConnectionManager,
                    trustedDevice
                )
            }
            .defaultCancelButton()
            .configure()
            .show()
            .attachToLifecycle(this)
    }
}
