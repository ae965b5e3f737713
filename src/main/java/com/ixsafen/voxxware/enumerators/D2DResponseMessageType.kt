/*
 * Lists D2D response message types with their one-byte ids and message byte counts, which range
 * from 2 to 5. fromId maps a received id byte back to its constant, and toString shows the name
 * with the id in hex after a "0x" prefix.
 */
package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

enum class D2DResponseMessageType(override val id: Byte, override val messageByteCount: Int) :
    D2DMessageType {

    /**
     * Negative literals stand for ids above 0x7F, so -48 is 0xD0; fromId compares against the raw
     * signed byte, so no sign handling is needed.
     */
    SET_2WAY_STATUS((-48).toByte(), 5),
    SET_AUTH_RESPONSE((-32).toByte(), 5),
    SET_BAT_VOLT(0x3B.toByte(), 2),
    SET_CLR_DTC(0x36.toByte(), 2),
    SET_DTC(0x34.toByte(), 2),
    SET_DTC_CODE(0x35.toByte(), 3),
    SET_ENG_TEMP((-11).toByte(), 2),
    SET_EXTENDED_STATUS(0x75.toByte(), 4),
    SET_EXTENDED_STATUS_SUPPORT(0x57.toByte(), 4),
    SET_FUEL_LEVEL(0x37.toByte(), 2),
    SET_FW_ID(0x53.toByte(), 3),
    SET_FW_VERSION(0x55.toByte(), 3),
    SET_HW_VERSION(0x52.toByte(), 3),
    SET_INT_TEMP((-16).toByte(), 2),
    SET_ODO(0x3A.toByte(), 4),
    SET_PLATFORM_ID(0x51.toByte(), 3),
    SET_PROTOCOL_VER(0x4A.toByte(), 3),
    SET_RUNTIME(0x5A.toByte(), 2),
    SET_RPM((-13).toByte(), 3),
    SET_SPEED((-6).toByte(), 2),
    SET_STATUS((-2).toByte(), 3),
    SET_TPMS(0x3E.toByte(), 2),
    SET_SENS_TEMP((-10).toByte(), 2),

    SET_VIN_1(0x21.toByte(), 3),
    SET_VIN_2(0x22.toByte(), 4),
    SET_VIN_3(0x23.toByte(), 4),
    SET_VIN_4(0x24.toByte(), 4),
    SET_VIN_5(0x25.toByte(), 4),
    SET_VIN_6(0x26.toByte(), 4);

    override fun toString(): String {
        return String.format("%s (0x%s)", name, Bytes.byteToHex(id))
    }

    companion object {
        /**
         * Scans the constants in declaration order and returns the first one with an equal id, or
         * null when none matches; the ids here are all distinct, so at most one can match.
         */
        fun fromId(id: Byte): D2DResponseMessageType? {
            for (d2dResponseType in D2DResponseMessageType.values()) {
                if (id == d2dResponseType.id) {
                    return d2dResponseType
                }
            }
            return null
        }
    }
}
