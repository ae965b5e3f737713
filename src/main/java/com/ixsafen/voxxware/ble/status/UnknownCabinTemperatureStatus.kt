/*
 * A singleton DeviceStatus that always reports a temperature of -40.
 */
package com.ixsafen.voxxware.ble.status

object UnknownCabinTemperatureStatus: DeviceStatus {
    const val temperature = -40
}
