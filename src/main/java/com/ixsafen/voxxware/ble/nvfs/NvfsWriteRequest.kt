/*
 * Builds a FLASH_NVFS_WR packet from a variable name followed by its data. Every secondary
 * constructor ends in the primary one, turning an enum into its internalName, a string into
 * US-ASCII bytes, or a single byte into a one-element array.
 */
package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/**
 * A null name throws NullPointerException at construction, while null data is passed to writeData
 * unchanged.
 */
class NvfsWriteRequest(name: String?, data: ByteArray?) {
    private val mPacket: XklPacket = XklPacket
        .encoder()
        .writeType(XklPacketType.FLASH_NVFS_WR)
        .writeString(name!!)
        .writeData(data)
        .encode()

    val packet: XklPacket
        get() = mPacket


    constructor(nvfsVariable: NvfsVariable, value: String) : this(
        nvfsVariable.internalName,
        value
    )

    constructor(name: String?, value: String) : this(
        name,
        value.toByteArray(Charsets.US_ASCII)
    )

    /**
     * Chains through the (String?, Byte) constructor, which wraps the byte before it reaches the
     * primary constructor.
     */
    constructor(nvfsVariable: NvfsVariable, data: Byte) : this(
        nvfsVariable.internalName,
        data
    )

    constructor(name: String?, data: Byte) : this(
        name,
        byteArrayOf(data)
    )

    constructor(nvfsVariable: NvfsVariable, data: ByteArray?) : this(
        nvfsVariable.internalName,
        data
    )
}
