/*
 * Filters a list of trusted device models down to entries whose isPeripheral flag is false.
 */
package com.ixsafen.voxxblerepository.util.extension

import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel

/** BLE-SPECIFIC FUNCTIONS **/

fun List<NgmmTrustedDeviceModel>.filterNonPeripherals(): List<NgmmTrustedDeviceModel> {
    return filter { trustedDeviceModel ->
        trustedDeviceModel.isPeripheral.not()
    }
}
