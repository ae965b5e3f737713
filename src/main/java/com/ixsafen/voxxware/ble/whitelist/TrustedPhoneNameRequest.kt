/*
 * Encodes a WHITELIST_NAME1 packet holding an index byte, four attribute bytes and the name in
 * ASCII. The name is cut to 11 characters before it is trimmed, and US_ASCII encoding replaces any
 * non-ASCII character with '?'.
 */
package com.ixsafen.voxxware.ble.whitelist

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import kotlin.text.Charsets
import timber.log.Timber

class TrustedPhoneNameRequest(index: Int, name: String) {
    val packet: XklPacket

    init {
        TrustedDevice.checkIndex(index)
        packet = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_NAME1)
            .writeRaw((index and 0xFF).toByte())
            .writeRaw(DEFAULT_ATTRIBUTES)
            .writeRaw(maybeRestrictName(name).toByteArray(Charsets.US_ASCII))
            .encode()
    }

    /**
     * A 15-character name "  My phone name" is cut to "  My phone " and then trimmed to "My
     * phone", so the result can be shorter than 11.
     */
    private fun maybeRestrictName(name: String): String {
        var name = name
        if (name.length > MAX_NAME_LENGTH) {
            Timber.w(
                "The received name [%s] is bigger than maximum length of [%d], truncating it to fit maximum length.",
                name,
                MAX_NAME_LENGTH
            )
            name = name.substring(0, MAX_NAME_LENGTH)
        }
        return name.trim { it <= ' ' }
    }

    companion object {
        /**
         * Always sent as four zero bytes between the index and the name.
         */
        private val DEFAULT_ATTRIBUTES = byteArrayOf(0x00, 0x00, 0x00, 0x00)
        private const val MAX_NAME_LENGTH = 11
    }
}
