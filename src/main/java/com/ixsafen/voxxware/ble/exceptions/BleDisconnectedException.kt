package com.ixsafen.voxxware.ble.exceptions

/**
 * Exception class that is thrown when a device connection is prematurely terminated
 *
 * @constructor Gets the address of the device that the connection was terminated for
 *
 */
class BleDisconnectedException(var macAddress: String? = null) : Exception()
