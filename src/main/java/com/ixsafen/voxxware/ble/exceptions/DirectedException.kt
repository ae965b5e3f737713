package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes

/**
 * The main class for directing exception.  All directed exceptions must extends from this class
 * and build using the passes in [DirectedErrorCodes]
 */
open class DirectedException : RuntimeException {

	/**
	 * Gets the error code associated to this [DirectedException].
	 */
	@Suppress("MemberVisibilityCanBePrivate")
	var errorCode: DirectedErrorCodes

	/**
	 * JvmOverloads gives Java callers a constructor taking only the error code; the default
	 * message is "" rather than null.
	 */
	@JvmOverloads
	constructor(errorCode: DirectedErrorCodes, message: String? = "") : super(message) {
		this.errorCode = errorCode
	}

	constructor(errorCode: DirectedErrorCodes, message: String?, cause: Throwable?) : super(
		message, cause
	) {
		this.errorCode = errorCode
	}

	/**
	 * The message is "", not taken from the cause.
	 */
	constructor(errorCode: DirectedErrorCodes, cause: Throwable?) : this(
		errorCode, "", cause
	)
}
