/*
 * Marker type shared by the cabin temperature, fuel level and extended status values.
 */
package com.ixsafen.voxxware.ble.status

interface DeviceStatus
