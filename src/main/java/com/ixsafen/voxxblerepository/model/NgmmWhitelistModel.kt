package com.ixsafen.voxxblerepository.model

class NgmmWhitelistModel(
    val trustedDevices: List<NgmmTrustedDeviceModel>,
) {
    /**
     * Fixed at 8 entries; for example, three trusted devices leave five spots.
     */
    val maxSize: Int = 8

    //Number of free entries left in the whitelist
    @Suppress("unused")
    val availableSpots: Int
        get() = maxSize - trustedDevices.size

    fun hasPeripherals(): Boolean {
        return trustedDevices.any { it.isPeripheral }
    }
}
