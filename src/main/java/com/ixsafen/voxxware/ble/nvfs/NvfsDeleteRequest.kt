/*
 * Builds a FLASH_NVFS_DEL packet carrying the name of the variable to delete.
 */
package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/**
 * A null name throws NullPointerException through the !! while the packet is built.
 */
class NvfsDeleteRequest(variable: String?) {
    val packet: XklPacket =
        XklPacket
            .encoder()
            .writeType(XklPacketType.FLASH_NVFS_DEL)
            .writeString(variable!!)
            .encode()
}
