/*
 * Lets the user scan for nearby Bluetooth devices, shows the results in a list that grows as
 * devices are found, and opens a confirmation screen with the chosen device's MAC address and
 * name. One Rx subscription, held in searchDisposable, carries each scan. startScanning replaces
 * that subscription and stopScanning disposes it, and both also switch the scan and stop buttons
 * and the progress bar. A scan starts only after the permission check succeeds with Bluetooth on,
 * and any change in adapter state stops a running scan.
 */
package com.ixsafen.realtruckeq.ui.pairingSearch

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentPairingSearchBinding
import com.ixsafen.realtruckeq.util.extension.getDaggerComponent
import com.ixsafen.voxxcore.util.BluetoothUtils
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseBluetoothViewModelFragment
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.dispose
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.EmptyViewModel
import com.ixsafen.voxxviewmodel.ViewModelEvent
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * A [Fragment] that handles the searching of nearby DS4 Bluetooth devices.
 */
class PairingSearchFragment :
    BaseBluetoothViewModelFragment<FragmentPairingSearchBinding, EmptyViewModel, ViewModelEvent.NoNavigationEvent, ViewModelEvent.NoDataEvent, ViewModelEvent.NoErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {

    @Inject
    lateinit var rxBleClient: RxBleClient

    /**
     * Created in onInjectCompleted once rxBleClient has been injected, and cleared in onDestroy;
     * startScanning does nothing while this is null.
     */
    private var bluetoothDeviceSearch: BluetoothDeviceSearch? = null
    /**
     * The single live scan subscription; startScanning disposes the old one before assigning a new
     * one, so two scans never feed the list at once.
     */
    private var searchDisposable: Disposable? = null
    private var adapter = PairingSearchAdapter()

    /**
     * Controls the not-found text, which shows while this is false, including right after a scan
     * starts and before any device arrives.
     */
    private var _hasDevices = MutableLiveData<Boolean>()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchDisposable?.dispose()
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        bluetoothDeviceSearch = BluetoothDeviceSearch(rxBleClient)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentPairingSearchBinding = FragmentPairingSearchBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding none of the list or button setup can run, so the method exits early.
        val binding = viewBinding ?: return

        MaterialDividerItemDecoration(view.context, LinearLayoutManager.VERTICAL).apply {
            dividerColor = Color.TRANSPARENT
            // The divider is transparent, so it only adds a standard_margin gap between rows.
            dividerThickness = requireContext().resources.getDimensionPixelSize(R.dimen.standard_margin)
        }.also { decoration ->
            with(binding.devicesListRecyclerView) {
                layoutManager = LinearLayoutManager(
                    view.context,
                    LinearLayoutManager.VERTICAL, false
                )
                addItemDecoration(decoration)
                adapter = this@PairingSearchFragment.adapter
            }
        }

        // Drops any subscription left from an earlier view, so its results cannot update the list
        // that is now bound to the new view.
        searchDisposable?.dispose()
        searchDisposable = null
        binding.scanButton.setOnClickListener {
            validatePermissionsAndContinue()
        }
        binding.stopScanningButton.setOnClickListener {
            stopScanning()
        }

        // The scan is stopped before navigating so that later results cannot change the list; the
        // loading view shown here is hidden again in onStart when the screen comes back.
        adapter.setOnItemClickListener {
            binding.loadingView.visibility = View.VISIBLE
            stopScanning()
            val action = PairingSearchFragmentDirections.actionPairingSearchFragmentToPairingConfirmationFragment(
                it.macAddress,
                it.deviceName
            )
            findNavController().navigate(action)
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        _hasDevices.observe(viewLifecycleOwner) {
            // No devices makes the not-found text visible; any devices make it gone.
            viewBinding?.notFoundTextView?.visibility = (!it).viewVisibleOrGone()
        }
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        showBackButton()
        viewBinding?.toolbarContainer?.toolbarTitleTextView?.setText(R.string.ds4_pairing)
    }

    override fun loadViewModel() {
        super.loadViewModel()
        // Resets the buttons and progress bar before the permission check, which leads to a fresh
        // scan once permissions are granted.
        stopScanning()
        validatePermissionsAndContinue()
    }

    override fun onStart() {
        super.onStart()
        // Hides the loading view that an item click showed before navigating away.
        viewBinding?.loadingView?.visibility = View.GONE
    }

    override fun handleBluetoothAdapterStatusChanged(isEnabled: Boolean) {
        // Runs in both states, and turning Bluetooth back on does not restart a scan; the user has
        // to press the scan button again.
        stopScanning()
        viewBinding?.apply {
            if (!isEnabled) {
                scanButton.isEnabled = false
                bluetoothDisabledLayout.visibility = View.VISIBLE
            } else {
                bluetoothDisabledLayout.visibility = View.GONE
                scanButton.isEnabled = true
            }
        }
    }

    private fun startScanning() {
        // Both the search helper and the view are required, so a call made before injection or
        // after the view is destroyed does nothing.
        bluetoothDeviceSearch ?: return
        viewBinding ?: return

        viewBinding!!.stopScanningButton.isEnabled = true
        viewBinding!!.scanButton.isEnabled = false
        viewBinding!!.scanProgressBar.visibility = View.VISIBLE

        // Clears the previous results so each scan starts from an empty list with the not-found
        // text showing.
        _hasDevices.postValue(false)
        adapter.updateItems(listOf())

        // The filter is set before startScan so that it applies to this scan.
        bluetoothDeviceSearch!!.connectivityStatusFilter = BluetoothDeviceSearch.DeviceConnectivityStatus.INSTALLER_PAIRING
        searchDisposable?.dispose()
        // The scan operator folds each result into a growing list: results A and then B emit [A]
        // and then [A, B], so the adapter always gets the whole list found so far.
        searchDisposable = bluetoothDeviceSearch!!.startScan(
            60L, listOf(
                "DEI-"
            )
        ).scan(listOf<DeviceSearchResult>(), { list, result -> list + result })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _hasDevices.postValue(it.isNotEmpty())
                    adapter.updateItems(it)
                },
                {
                    // Every error resets the buttons, but a TimeoutException ends quietly and any
                    // other error shows a dialog.
                    stopScanning()
                    if (it !is TimeoutException) {
                        val dialog = VoxxAlertDialog.Builder(requireContext())
                            .setTitle(R.string.error)
                            .setMessage(R.string.error_scanning_devices)
                            .setPositiveButton(R.string.ok) { _, _ -> }
                            .show()
                        // Ties the dialog to the view lifecycle until it is dismissed
                        val owner = viewLifecycleOwner
                        val observer = VoxxAlertDialogLifecycleObserver(dialog)
                        dialog.setOnShowListener { }
                        // Removes the observer when the dialog is dismissed, so it does not stay
                        // on the lifecycle afterwards.
                        dialog.setOnDismissListener { owner.lifecycle.removeObserver(observer) }
                        if (owner is Fragment) {
                            owner.viewLifecycleOwner.lifecycle.addObserver(observer)
                        } else {
                            owner.lifecycle.addObserver(observer)
                        }
                    }
                }
            )
    }

    private fun stopScanning() {
        searchDisposable?.dispose()
        searchDisposable = null
        // The subscription is disposed even when there is no view, so onDetach and calls made
        // without a view still end the scan; only the UI reset needs the binding.
        viewBinding ?: return
        viewBinding!!.stopScanningButton.isEnabled = false
        viewBinding!!.scanButton.isEnabled = true
        viewBinding!!.scanProgressBar.visibility = View.GONE
    }

    override fun onDetach() {
        super.onDetach()
        // Makes sure a scan cannot outlive the fragment's attachment to its host.
        searchDisposable?.dispose()
        searchDisposable = null
    }

    override fun defaultPermissionRequestResultOnGranted(permissions: List<String>) {
        super.defaultPermissionRequestResultOnGranted(permissions)
        // Granted permissions with Bluetooth off show the Bluetooth-disabled layout instead of
        // starting a scan.
        if (!BluetoothUtils.isBluetoothEnabled(requireContext())) {
            handleBluetoothAdapterStatusChanged(false)
        } else {
            startScanning()
        }
    }

    override fun onDestroy() {
        bluetoothDeviceSearch = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The list is disposed while the binding still exists, before the base class tears down
        // the view.
        viewBinding?.devicesListRecyclerView?.dispose()
        super.onDestroyView()
    }

}
