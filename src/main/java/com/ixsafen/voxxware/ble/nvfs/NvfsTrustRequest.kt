/*
 * Builds a FLASH_NVFS_TRUST packet that holds only the type, with no data after it.
 */
package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

class NvfsTrustRequest {
    val packet: XklPacket =
        XklPacket
            .encoder()
            .writeType(XklPacketType.FLASH_NVFS_TRUST)
            .encode()
}
