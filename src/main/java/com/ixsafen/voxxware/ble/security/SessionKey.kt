/*
 * Helpers that zero a session key in place, or render it for logs with only its first two and last
 * two bytes visible.
 */
package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

object SessionKey {

    private val MASK = "************"
    private val MINIMUM_LENGTH_FOR_MASKING = 8

    fun erase(sessionKey: ByteArray?) {
        sessionKey?.fill(0)
    }

    fun mask(sessionKey: ByteArray?): String {
        // Null keys and keys of 8 bytes or fewer are fully masked. A 16-byte key shows bytes 0, 1,
        // 14 and 15 around the asterisks.
        if (sessionKey == null || sessionKey.size <= MINIMUM_LENGTH_FOR_MASKING) {
            return MASK
        }

        val indexOfLast = sessionKey.size - 1
        val firstByte1 = Bytes.byteToHex(sessionKey[0])
        val firstByte2 = Bytes.byteToHex(sessionKey[1])
        val lastByte2 = Bytes.byteToHex(sessionKey[indexOfLast-1])
        val lastByte1 = Bytes.byteToHex(sessionKey[indexOfLast])

        return firstByte1 + firstByte2 + MASK + lastByte2 + lastByte1
    }
}
