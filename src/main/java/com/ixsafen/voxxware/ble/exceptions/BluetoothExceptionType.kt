/*
 * Lists the kinds of Bluetooth failure that BluetoothException carries.
 */
package com.ixsafen.voxxware.ble.exceptions

enum class BluetoothExceptionType {
	TIMEOUT,
	BUFFER,
	GFS,
	COMMAND_ERROR,
	NOTIFICATION,
	PACKET,
	PERIPHERAL_NOT_FOUND,
	UNEXPECTED_RESPONSE,
	INVALID_BLUETOOTH_STATE,
	ILLEGAL_ARGUMENT,
	DISCONNECTED,
	SENDING_MORE_PACKETS_THAN_QUEUE,
	NOT_IMPLEMENTED,
	UNABLE_TO_IDENTIFY,
	INVALID_RESPONSE,
	NVFS_CORRUPTED,
	FILE_CORRUPTED;

	/**
	 * Builds a BluetoothException of this type with null data, so its message is this entry's
	 * name.
	 */
	fun exception() = BluetoothException(this)
}
