package com.ixsafen.voxxware.ble.exceptions

/**
 * A GFS file-system command failed. errorCode is the device's status code when it sent one.
 * Extends Throwable, not Exception, like the other command errors.
 */
class GfsException(val errorCode: Int? = null) :
	Throwable(if (errorCode != null) "GFS error code $errorCode" else "GFS error")
