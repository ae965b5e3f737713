/*
 * Encodes a WHITELIST_DELETE1 packet carrying only the index's low byte, which checkIndex returns
 * unchanged without range checks.
 */
package com.ixsafen.voxxware.ble.whitelist

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

class TrustedPhoneDeleteRequest(index: Int) {
    val packet: XklPacket

    init {
        TrustedDevice.checkIndex(index)
        packet = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_DELETE1)
            .writeRaw((index and 0xFF).toByte())
            .encode()
    }
}
