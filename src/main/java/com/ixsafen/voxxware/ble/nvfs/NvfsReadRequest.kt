/*
 * Builds a FLASH_NVFS_RD packet carrying a variable name, given either directly or through an
 * NvfsVariable's internalName.
 */
package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/**
 * A null name throws NullPointerException through the !! while the packet is built.
 */
class NvfsReadRequest(name: String?) {
    val packet: XklPacket =
        XklPacket
            .encoder()
            .writeType(XklPacketType.FLASH_NVFS_RD)
            .writeString(name!!)
            .encode()

    constructor(nvfsVariable: NvfsVariable) : this(nvfsVariable.internalName)
}
