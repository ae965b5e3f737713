/*
 * Encodes a WHITELIST_SWAP2 packet with two index bytes, first then second, built once in the
 * constructor.
 */
package com.ixsafen.voxxware.ble.whitelist

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

class TrustedPhoneSwapRequest(firstIndex: Int, secondIndex: Int) {
    private val mPacket: XklPacket

    init {
        TrustedDevice.checkIndex("first", firstIndex)
        TrustedDevice.checkIndex("second", secondIndex)
        // Each index is masked to its low byte, and the earlier checks do not limit its range.
        mPacket = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_SWAP2)
            .writeRaw((firstIndex and 0xFF).toByte())
            .writeRaw((secondIndex and 0xFF).toByte())
            .encode()
    }

    fun getPacket(): XklPacket {
        return mPacket
    }
}
