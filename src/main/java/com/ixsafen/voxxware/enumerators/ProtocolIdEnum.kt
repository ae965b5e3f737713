/*
 * Maps protocol id ints to enum constants, and any id not listed falls back to UNKNOWN.
 */
package com.ixsafen.voxxware.enumerators

enum class ProtocolIdEnum(val value: Int) {
    BUS(0x04),              /* CAN */
    D2D(0x10),              /* Device to Device */
    SUPERCODE(0x12),        /* K-line */
    SENSOR(0x14),           /* Interfacing sensor */

    UNKNOWN(0xFF);          /* Unknown packets */

    companion object {

        /**
         * Compares the int against each constant's value, so from(0x10) gives D2D and from(0x05)
         * gives UNKNOWN; it never throws.
         */
        fun from(intValue: Int): ProtocolIdEnum {
            return when(intValue) {
                BUS.value -> BUS
                D2D.value -> D2D
                SUPERCODE.value -> SUPERCODE
                SENSOR.value -> SENSOR
                else -> UNKNOWN
            }
        }
    }
}
