/*
 * Builds a FLASH_OPEN packet with a fixed four-byte payload written raw after the type, so this
 * class adds no length prefix of its own.
 */
package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

class NvfsDumpRequest {
    private fun generatePayload(): ByteArray {
        return byteArrayOf(3, -24, 0, 0)
    }

    val packet: XklPacket = XklPacket
        .encoder()
        .writeType(XklPacketType.FLASH_OPEN)
        .writeRaw(generatePayload())
        .encode()
}
