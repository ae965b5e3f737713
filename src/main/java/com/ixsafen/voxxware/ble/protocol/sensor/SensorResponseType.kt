/*
 * Maps one-byte sensor response codes to names the same way. Each code is its request code with
 * high nibble F instead of E, for example GET_VALUE 0xE8 becomes 0xF8.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

enum class SensorResponseType(val id: Byte) {
    GET_CHANNEL(0xF4.toByte()), GET_REPORT_MODE(0xF0.toByte()), GET_VALUE(0xF8.toByte()),
    SET_REPORT_MODE(0xF1.toByte()), UNKNOWN(0xFF.toByte());

    override fun toString(): String {
        return String.format("%s (0x%s)", name, Bytes.byteToHex(id))
    }

    companion object {
        fun fromId(id: Byte): SensorResponseType {
            return values()
                .firstOrNull { it.id == id }
                .let { it ?: UNKNOWN }
        }
    }
}
