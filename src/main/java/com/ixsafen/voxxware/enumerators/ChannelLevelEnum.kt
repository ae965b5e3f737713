/*
 * Converts channel level codes, each a single bit from 1 to 128, and their text names to
 * constants, and supplies display names. Conversion matches exact values only.
 */
package com.ixsafen.voxxware.enumerators

enum class ChannelLevelEnum(val value: Int) {
    NORMAL_CHANNEL(1),
    WARNING(2),
    ALARM(4),
    TESTMODE(8),
    FUTUREUSE_4(16),
    FUTUREUSE_5(32),
    EXCEPTION(64),
    DEFECT(128),
    UNKNOWN(255);


    fun toChannelLevelName(): String {

        return when (this) {
            NORMAL_CHANNEL -> "Normal"
            TESTMODE -> "Test Mode"
            EXCEPTION -> "Exception"
            WARNING -> "Warning"
            ALARM -> "Alarm"
            // Both reserved constants share one label, so the label alone cannot tell them apart.
            FUTUREUSE_4, FUTUREUSE_5 -> "Future Use"
            DEFECT -> "Defect"
            UNKNOWN -> "UNKNOWN"
        }

    }

    companion object {

        /**
         * Combined values are not split: 6, which is 2 plus 4, matches no branch and yields
         * UNKNOWN, as does 0.
         */
        fun from(intValue: Int): ChannelLevelEnum {
            return when (intValue) {
                1 -> NORMAL_CHANNEL
                2 -> WARNING
                4 -> ALARM
                8 -> TESTMODE
                16 -> FUTUREUSE_4
                32 -> FUTUREUSE_5
                64 -> EXCEPTION
                128 -> DEFECT
                else -> {
                    UNKNOWN
                }
            }
        }

        fun from(string: String): ChannelLevelEnum {
            // Accepted names differ from toChannelLevelName output: "Normal" matches after
            // upper-casing, but "Test Mode" and "Future Use" give UNKNOWN.
            val channel = string.uppercase()
            return when (channel) {
                "NORMAL" -> NORMAL_CHANNEL
                "TESTMODE" -> TESTMODE
                "EXCEPTION" -> EXCEPTION
                "ALARM" -> ALARM
                "FUTUREUSE_4" -> FUTUREUSE_4
                "FUTUREUSE_5" -> FUTUREUSE_5
                "WARNING" -> WARNING
                "DEFECT" -> DEFECT
                else -> {
                    UNKNOWN
                }
            }
        }

    }
}
