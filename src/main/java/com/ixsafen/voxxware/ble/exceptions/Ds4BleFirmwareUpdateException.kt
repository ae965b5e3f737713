package com.ixsafen.voxxware.ble.exceptions

/**
 * This exception represents a possible error during BLE Firmware Update process
 * @param type the type of this exception according to [Ds4BleFirmwareUpdateExceptionType]
 * @param originalException if possible the original exception that originated this one
 */
class Ds4BleFirmwareUpdateException(
	val type: Ds4BleFirmwareUpdateExceptionType,
	val originalException: Throwable? = null
) : Exception() {

	/**
	 * The detail message for this exception containing its class name and its original exception
	 * if possible
	 */
	override val message: String
		get() {
			// An empty but non-null original message stops the elvis, so localizedMessage is never
			// tried.
			val exceptionMessage =
				originalException?.message ?: originalException?.localizedMessage?.takeIf { it.isNotBlank() }
			// With no usable text the result is the short form, e.g.
			// "Ds4BleFirmwareUpdateException (Update timeout)".
			return if (exceptionMessage.isNullOrBlank()) {
				"${javaClass.simpleName} (${type.message()})"
			} else {
				"${javaClass.simpleName} (${type.message()})\n\nOriginal Exception (${exceptionMessage})"
			}
		}

}
