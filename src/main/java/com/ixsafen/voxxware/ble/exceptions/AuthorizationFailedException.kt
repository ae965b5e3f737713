package com.ixsafen.voxxware.ble.exceptions

/**
 * Exception class that is thrown when the authorization of a BLE connection fails
 *
 * @constructor Creates a new instance of [AuthorizationFailedException]
 *
 */
class AuthorizationFailedException : Exception()
