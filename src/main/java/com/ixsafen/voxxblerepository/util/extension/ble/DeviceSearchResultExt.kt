package com.ixsafen.voxxblerepository.util.extension.ble

import com.ixsafen.voxxblerepository.model.DeviceScanModel
import com.ixsafen.voxxware.ble.models.DeviceSearchResult

/** BLE-SPECIFIC FUNCTIONS **/

fun DeviceSearchResult.toModel(): DeviceScanModel {
    // Maps deviceName to name and isInstallerAllowed to isInstaller. The other fields keep their
    // names.
    return DeviceScanModel(
        name = deviceName,
        macAddress = macAddress,
        rssi = rssi,
        scanRecord = scanRecord,
        bleDevice = bleDevice,
        isInstaller = isInstallerAllowed,
        isPairingMode = isPairingMode
    )
}
