/*
 * Carries a fuel level reading as one integer device status.
 */
package com.ixsafen.voxxware.ble.status

data class FuelLevelStatus(
    val fuelLevel: Int
) : DeviceStatus
