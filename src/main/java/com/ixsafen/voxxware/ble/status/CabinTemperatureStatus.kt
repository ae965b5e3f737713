/*
 * Carries a cabin temperature reading as one integer device status.
 */
package com.ixsafen.voxxware.ble.status

data class CabinTemperatureStatus(
    val cabinTemperature: Int
) : DeviceStatus
