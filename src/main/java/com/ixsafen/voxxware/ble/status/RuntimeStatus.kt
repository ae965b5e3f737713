/*
 * Holds an integer runtime reading as a DeviceStatus with value equality.
 */
package com.ixsafen.voxxware.ble.status

data class RuntimeStatus(val runtime: Int): DeviceStatus
