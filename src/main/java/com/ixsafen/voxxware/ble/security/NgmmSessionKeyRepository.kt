/*
 * Stores, reads and removes a session key byte array, keyed by a device MAC address string.
 */
package com.ixsafen.voxxware.ble.security

interface NgmmSessionKeyRepository {
    fun getSessionKey(deviceMacAddress: String):ByteArray
    fun setSessionKey(deviceMacAddress: String ,sessionKey:ByteArray)
    fun removeSessionKey(deviceMacAddress: String):Unit
}
