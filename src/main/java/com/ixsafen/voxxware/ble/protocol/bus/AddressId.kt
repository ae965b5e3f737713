/*
 * Wraps one address byte with value equality, so two instances holding the same byte are equal and
 * hash alike; toString names the automatic and main-module addresses and shows any other byte as
 * hex.
 */
package com.ixsafen.voxxware.ble.protocol.bus

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import java.util.Objects

class AddressId private constructor(var value: Byte) {

    constructor() : this(0)

    override fun toString() = when(value) {
        AUTOMATIC.value -> "Auto"
        MAIN_MODULE.value -> "Main Module"
        else -> Bytes.byteToHex(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val addressId = other as AddressId?
        return value == addressId!!.value
    }

    override fun hashCode(): Int = Objects.hashCode(value)

    companion object {
        val AUTOMATIC = of(0x00.toByte())
        // As a byte, -0x02 is 0xFE.
        val MAIN_MODULE = of((-0x02).toByte())

        fun of(value: Byte) = AddressId(value)
    }
}
