package com.ixsafen.voxxblerepository.util.extension.ble

import com.ixsafen.voxxblerepository.model.DeviceScanModel
import com.ixsafen.voxxware.ble.models.DeviceSearchResult

/** BLE-SPECIFIC FUNCTIONS **/

fun DeviceSearchResult.toModel(): DeviceScanModel {
    // Every field is copied under the same name.
    return DeviceScanModel(
        deviceName = deviceName,
        macAddress = macAddress,
        rssi = rssi,
        scanRecord = scanRecord,
        bleDevice = bleDevice,
        isInstallerAllowed = isInstallerAllowed,
        isPairingMode = isPairingMode
    )
}
