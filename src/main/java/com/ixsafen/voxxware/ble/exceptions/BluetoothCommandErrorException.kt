/*
 * Carries the command type and raw data of a failed command, with an optional underlying error.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.CommandType

class BluetoothCommandErrorException(val commandType: CommandType, val originalData: ByteArray) :
	Throwable() {

	constructor(commandType: CommandType, originalData: ByteArray, originalError: Throwable) :
			this(commandType, originalData) {
		this.originalError = originalError
	}

	/**
	 * Stays null when the two-argument primary constructor is used.
	 */
	var originalError: Throwable? = null
}
