/*
 * Immutable holder pairing a device MAC address with its broadcast name and signal strength.
 */
package com.ixsafen.voxxware.ble.ngmm

class Ds4Descriptor(val macAddress: String, val broadcastName: String, val signalStrength: Int)
