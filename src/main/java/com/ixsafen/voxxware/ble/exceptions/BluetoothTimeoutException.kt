/*
 * Throwable whose only content is the message passed in.
 */
package com.ixsafen.voxxware.ble.exceptions

class BluetoothTimeoutException(message: String) : Throwable(message)
