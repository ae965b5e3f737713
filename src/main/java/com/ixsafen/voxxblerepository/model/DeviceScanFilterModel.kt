/*
 * Scan filter settings. The prefixes list may be null, and the connectivity filter defaults to
 * INSTALLER_PAIRING when it is omitted.
 */
package com.ixsafen.voxxblerepository.model

import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch

class DeviceScanFilterModel(
    val prefixes: List<String>? = null,
    val connectivityStatusFilter: BluetoothDeviceSearch.DeviceConnectivityStatus = BluetoothDeviceSearch.DeviceConnectivityStatus.INSTALLER_PAIRING
)
