/*
 * Supplies a session key as a byte array, with no argument to choose which key.
 */
package com.ixsafen.voxxware.ble.security

interface SessionKeyProvider {
    fun getSessionKey(): ByteArray
}
