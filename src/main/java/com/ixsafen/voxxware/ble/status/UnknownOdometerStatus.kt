package com.ixsafen.voxxware.ble.status

/**
 * A stateless singleton DeviceStatus, so every reference is the same instance.
 */
object UnknownOdometerStatus: DeviceStatus
