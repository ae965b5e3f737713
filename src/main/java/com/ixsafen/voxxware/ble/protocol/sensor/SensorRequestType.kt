/*
 * Maps one-byte sensor request codes to names. fromId returns the entry whose id matches and falls
 * back to UNKNOWN (0xFF) for any byte that matches no entry.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

enum class SensorRequestType(val id: Byte) {
    GET_CHANNEL(0xE4.toByte()), GET_REPORT_MODE(0xE0.toByte()), GET_VALUE(0xE8.toByte()),
    SET_REPORT_MODE(0xE1.toByte()), SET_VALUE(0xE9.toByte()), UNKNOWN(0xFF.toByte());

    override fun toString(): String {
        return String.format("%s (0x%s)", name, Bytes.byteToHex(id))
    }

    companion object {
        fun fromId(id: Byte): SensorRequestType {
            return values()
                .firstOrNull { it.id == id }
                .let { it ?: UNKNOWN }
        }
    }
}
