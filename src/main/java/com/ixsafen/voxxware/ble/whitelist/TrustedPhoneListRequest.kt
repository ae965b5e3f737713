/*
 * Encodes a WHITELIST_READS packet, either bare or followed by start and end index bytes. The
 * packet is built once in the constructor, and getPacket returns that same object.
 */
package com.ixsafen.voxxware.ble.whitelist

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

class TrustedPhoneListRequest {
    private var mPacket: XklPacket

    /**
     * With no arguments the packet holds only the type.
     */
    constructor() {
        mPacket = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_READS)
            .encode()
    }

    /**
     * Requests trusted phones list by start and end indexes.
     *
     * @param startIndex start index of the list.
     * @param endIndex   end index of the list.
     */
    constructor(startIndex: Int, endIndex: Int) {
        // These calls return the index unchanged and their results are ignored, so no range is
        // enforced.
        TrustedDevice.checkIndex("start", startIndex)
        TrustedDevice.checkIndex("end", endIndex)
        // Only the low eight bits are sent, so an index of 257 goes out as 1.
        mPacket = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_READS)
            .writeRaw((startIndex and 0xFF).toByte())
            .writeRaw((endIndex and 0xFF).toByte())
            .encode()
    }

    private fun checkIndex(tag: String, index: Int) {
        require(!(index < 0 || index >= TrustedDevices.DEVICE_WHITELIST_SIZE + 1)) {
            String.format(
                "Index [%s] must be between 0 and 16 inclusively, got [%s].",
                tag,
                index
            )
        }
    }

    fun getPacket(): XklPacket {
        return mPacket
    }
}
