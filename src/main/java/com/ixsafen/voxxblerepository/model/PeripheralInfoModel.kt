/*
 * Pairs a peripheral's MAC address and name with its trusted-device entry.
 */
package com.ixsafen.voxxblerepository.model

class PeripheralInfoModel(
    val macAddress: String,
    val deviceName: String,
    val trustedDeviceModel: NgmmTrustedDeviceModel,
)
