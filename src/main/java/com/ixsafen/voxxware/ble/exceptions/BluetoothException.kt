/*
 * Wraps a BluetoothExceptionType and optional data, and uses the type's enum name as its message.
 */
package com.ixsafen.voxxware.ble.exceptions

class BluetoothException(val exceptionType: BluetoothExceptionType, val data: ByteArray? = null)
	: Throwable() {
	override val message: String get() = exceptionType.name
}
