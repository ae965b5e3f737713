/*
 * Defines one-byte status messages, each with a wire id and a message byte count of 1, and maps a
 * received id back to its constant through fromId. In each paired state below, the open/on id
 * equals its close/off id plus 0x80 (0xF1 vs 0x71). The keyless ids and the ready id are unpaired.
 */
package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

enum class D2DStatusMessageType constructor(override val id: Byte, override val messageByteCount: Int) : D2DMessageType {
    SET_HOOD_OPEN(0xF1.toByte(), 1),
    SET_HOOD_CLOSE(0x71.toByte(), 1),

    SET_TRUNK_OPEN(0xF2.toByte(), 1),
    SET_TRUNK_CLOSE(0x72.toByte(), 1),

    SET_DRIVER_OPEN(0xF4.toByte(), 1),
    SET_DRIVER_CLOSE(0x74.toByte(), 1),

    SET_OTHER_OPEN(0xF8.toByte(), 1),
    SET_OTHER_CLOSE(0x78.toByte(), 1),

    SET_BRAKE_ON(0xF9.toByte(), 1),
    SET_BRAKE_OFF(0x79.toByte(), 1),

    SET_HANDBRAKE_ON(0xCF.toByte(), 1),
    SET_HANDBRAKE_OFF(0x4F.toByte(), 1),

    SET_PRK_NTRL_ACTIVE(0xF7.toByte(), 1),
    SET_PRK_NTRL_NOT_ACTIVE(0x77.toByte(), 1),

    SET_GLOWPLUG_ON(0xFB.toByte(), 1),
    SET_GLOWPLUG_OFF(0x7B.toByte(), 1),

    SET_KEY_IN(0xFC.toByte(), 1),
    SET_KEY_OUT(0x7C.toByte(), 1),

    SET_IGN_ON(0xFD.toByte(), 1),
    SET_IGN_OFF(0x7D.toByte(), 1),

    SET_KEYLESS_LOCK(0xD5.toByte(), 1),
    SET_KEYLESS_UNLOCK(0xD4.toByte(), 1),
    SET_KEYLESS_AUX1(0xD8.toByte(), 1),
    SET_KEYLESS_AUX2(0xD9.toByte(), 1),
    SET_KEYLESS_AUX3(0xD6.toByte(), 1),
    SET_KEYLESS_AUX4(0xDC.toByte(), 1),
    SET_KEYLESS_START(0xDA.toByte(), 1),
    SET_KEYLESS_STOP(0xDB.toByte(), 1),
    SET_KEYLESS_ARM(0xDE.toByte(), 1),
    SET_KEYLESS_DISARM(0xDD.toByte(), 1),
    SET_KEYLESS_PANIC(0xD7.toByte(), 1),
    SET_KEYLESS_TRUNK(0xDF.toByte(), 1),

    SET_KEY2GO_READY(0x28.toByte(), 1);

    override fun toString(): String {
        // id is a signed Byte, so ids of 0x80 and up print as negative numbers; SET_HOOD_OPEN
        // prints as "SET_HOOD_OPEN (-15)".
        return String.format("%s (%s)", name, id)
    }

    companion object {

        /**
         * Scans all constants in declaration order; the ids are unique, so at most one matches,
         * and a byte not listed returns null.
         */
        fun fromId(id: Byte): D2DStatusMessageType? {
            for (type in values()) {
                if (id == type.id) {
                    return type
                }
            }
            return null
        }
    }
}
