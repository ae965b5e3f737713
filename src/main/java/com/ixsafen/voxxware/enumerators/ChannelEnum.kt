/*
 * Converts channel numbers or names to constants and back to upper-case names; unrecognized input
 * becomes UNKNOWN.
 */
package com.ixsafen.voxxware.enumerators

enum class ChannelEnum(val value: Int) {
    HOOD(0), SHOCK(1), TILT(2), TEMP(3), UNKNOWN(255);

    fun toChannelName(): String {
        return when (this) {
            HOOD -> "HOOD"
            SHOCK -> "SHOCK"
            TILT -> "TILT"
            TEMP -> "TEMP"
            UNKNOWN -> "UNKNOWN"
        }
    }


    companion object {

        /**
         * Any number outside 0 to 3, such as 4 or 255, yields UNKNOWN, so UNKNOWN.value converts
         * back to UNKNOWN.
         */
        fun from(intValue: Int): ChannelEnum {
            return when (intValue) {
                0 -> HOOD
                1 -> SHOCK
                2 -> TILT
                3 -> TEMP
                else -> {
                    UNKNOWN
                }
            }
        }

        fun from(string: String): ChannelEnum {
            // Upper-casing makes the match case-insensitive, so "tilt" gives TILT; the string
            // "UNKNOWN" reaches the else branch.
            val channel = string.uppercase()
            return when (channel) {
                "HOOD" -> HOOD
                "TEMP" -> TEMP
                "TILT" -> TILT
                "SHOCK" -> SHOCK
                else -> {
                    UNKNOWN
                }
            }
        }
    }
}
