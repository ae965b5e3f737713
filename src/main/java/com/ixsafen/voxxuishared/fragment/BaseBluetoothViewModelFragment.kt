package com.ixsafen.voxxuishared.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.util.BluetoothUtils
import com.ixsafen.voxxuishared.R
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.model.PermissionExplanationData
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.warning
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.ILoadingEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import com.ixsafen.voxxviewmodel.IViewModel

/**
 * A [BasePermissionViewModelFragment] for screens that use Bluetooth.
 *
 * It requests the Bluetooth permissions, reports changes of the Bluetooth adapter state through
 * [handleBluetoothAdapterStatusChanged] while the view exists, and tells the user when Bluetooth
 * is off.
 */
abstract class BaseBluetoothViewModelFragment<
        B : ViewBinding,
        VM : IViewModel<NE, DE, EE, VE, LE>,
        NE : INavigationEvent,
        DE : IDataEvent,
        EE : IErrorEvent,
        VE : IValidationEvent,
        LE : ILoadingEvent> : BasePermissionViewModelFragment<B, VM, NE, DE, EE, VE, LE>() {

    private var bluetoothStateReceiver: BroadcastReceiver? = null

    /**
     * The last adapter state seen; taken when the view is created, so only later changes are
     * reported.
     */
    private var isBluetoothEnabled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isBluetoothEnabled = BluetoothUtils.isBluetoothEnabled(requireContext())
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The turning on/off states in between are not reported.
                val isEnabled = when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_ON -> true
                    BluetoothAdapter.STATE_OFF -> false
                    else -> return
                }
                if (isEnabled != isBluetoothEnabled) {
                    isBluetoothEnabled = isEnabled
                    handleBluetoothAdapterStatusChanged(isEnabled)
                }
            }
        }
        // ACTION_STATE_CHANGED is a protected broadcast that only the system sends.
        ContextCompat.registerReceiver(
            requireContext(),
            receiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
        bluetoothStateReceiver = receiver
    }

    override fun onDestroyView() {
        bluetoothStateReceiver?.let { requireContext().unregisterReceiver(it) }
        bluetoothStateReceiver = null
        super.onDestroyView()
    }

    override fun fillPermissions() {
        permissionRequestHelper.permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun getPermissionExplanationData(permissions: List<String>): PermissionExplanationData =
        PermissionExplanationData(
            title = R.string.voxx_ui_shared_attention,
            message = R.string.voxx_ui_shared_bluetooth_explanation_message,
            positiveButtonTitle = R.string.voxx_ui_shared_grant_permissions,
            negativeButtonTitle = R.string.voxx_ui_shared_cancel
        )

    /**
     * Validates the Bluetooth permissions, then runs onGranted if Bluetooth is on, or
     * [defaultBluetoothDeactivatedResult] if it is off. Denied and partial results and the
     * explanation go to the default handlers.
     *
     * Takes a call with a single (e.g. trailing) lambda, which would otherwise bind to the last
     * parameter of the general form, onShowExplanation.
     */
    protected fun validatePermissionsAndContinue(onGranted: (List<String>) -> Unit) {
        validatePermissionsAndContinue(
            onGranted = { permissions ->
                if (BluetoothUtils.isBluetoothEnabled(requireContext())) {
                    onGranted(permissions)
                } else {
                    defaultBluetoothDeactivatedResult()
                }
            },
            onDenied = null,
            onPartial = null,
            onShowExplanation = null
        )
    }

    /**
     * Hook called when the Bluetooth adapter is turned on or off while the view exists.
     */
    open fun handleBluetoothAdapterStatusChanged(isEnabled: Boolean) {}

    /**
     * Default handler for when the permissions are granted but Bluetooth is off: offers to open
     * the Bluetooth settings.
     */
    open fun defaultBluetoothDeactivatedResult() {
        VoxxAlertDialog.Builder(requireContext())
            .warning()
            .setTitle(R.string.voxx_ui_shared_attention)
            .setMessage(R.string.voxx_ui_shared_bluetooth_disabled_message)
            .setPositiveButton(R.string.voxx_ui_shared_open_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            .defaultCancelButton()
            .configure()
            .show()
            .attachToLifecycle(this)
    }

    override fun defaultPermissionRequestResultOnDenied(
        permissions: List<String>,
        permissionsRequiringExplanation: List<String>
    ) {
        super.defaultPermissionRequestResultOnDenied(permissions, permissionsRequiringExplanation)
        showNotEnoughPermissions()
    }

    override fun defaultPermissionRequestResultOnPartial(granted: List<String>, denied: List<String>) {
        super.defaultPermissionRequestResultOnPartial(granted, denied)
        showNotEnoughPermissions()
    }

    private fun showNotEnoughPermissions() {
        VoxxAlertDialog.Builder(requireContext())
            .warning()
            .setMessage(R.string.voxx_ui_shared_not_enough_permissions_to_connect_to_bluetooth_message)
            .defaultOkButton()
            .configure()
            .show()
            .attachToLifecycle(this)
    }
}
