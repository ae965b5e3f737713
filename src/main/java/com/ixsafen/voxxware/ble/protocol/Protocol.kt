/*
 * Maps protocol id bytes to named protocols; any byte without a match becomes UNKNOWN.
 */
package com.ixsafen.voxxware.ble.protocol

enum class Protocol(val id: Byte) {
    BUS(0x04),
    D2D(0x10),
    SENSOR(0x14),
    SUPER_CODE(0x12),
    M2M(0x1A), UNKNOWN(-0x1);

    companion object {
        fun fromId(id: Byte): Protocol = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
