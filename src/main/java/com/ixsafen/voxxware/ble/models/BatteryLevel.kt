/*
 * Maps a raw battery code to LOW or HIGH, with lookup by code and a display string.
 */
package com.ixsafen.voxxware.ble.models

enum class BatteryLevel (val value: Int) {

    BATTERY_LEVEL_LOW(0x00),

    BATTERY_LEVEL_HIGH(0x01);

    fun toStringDescription () : String {
        return when (this) {
            BATTERY_LEVEL_LOW -> "LOW"
            BATTERY_LEVEL_HIGH -> "HIGH"
            else -> "UNKNOWN"
        }
    }

    companion object {
        /**
         * Returns null for any code other than 0x00 or 0x01, for example 0x02.
         */
        fun valueOf(value: Int): BatteryLevel? = BatteryLevel.values().firstOrNull { it.value == value }
    }
}
