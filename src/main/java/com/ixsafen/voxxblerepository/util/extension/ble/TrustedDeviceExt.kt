package com.ixsafen.voxxblerepository.util.extension.ble

import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice

/** BLE-SPECIFIC FUNCTIONS **/

fun TrustedDevice.toModel(): NgmmTrustedDeviceModel {
    // phoneId is unwrapped to its value as authKey. The other fields are copied unchanged.
    return NgmmTrustedDeviceModel(
        index = index,
        authKey = phoneId.value,
        name = name,
        attributes = attributes
    )
}
