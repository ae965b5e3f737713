/*
 * Holds an integer odometer reading as a DeviceStatus with value equality.
 */
package com.ixsafen.voxxware.ble.status

data class OdometerStatus(val odometer: Int): DeviceStatus
