/*
 * Converts a numeric battery level to a constant and gives each constant a short text label.
 */
package com.ixsafen.voxxware.enumerators

enum class BatteryLevel(val value: Int) {
    BATTERY_LEVEL_LOW(0),
    BATTERY_LEVEL_HIGH(1),
	UNKNOWN(-1);

    companion object {

		fun from(intValue: Int): BatteryLevel {
			return when (intValue) {
				0 -> BATTERY_LEVEL_LOW
				1 -> BATTERY_LEVEL_HIGH
				else -> {
					UNKNOWN
				}
			}
		}

		/**
		 * Unlike from, this returns null rather than UNKNOWN for unmatched input; valueOf(-1)
		 * finds UNKNOWN, since its value is -1.
		 */
		fun valueOf(value: Int): BatteryLevel? {
			for (level in values()) {
				if (level.value == value) {
					return level
				}
			}
			return null
		}

    }

	fun toStringDescription(): String {
		return when (this) {
			BATTERY_LEVEL_LOW -> "LOW"
			BATTERY_LEVEL_HIGH -> "HIGH"
			else -> "UNKNOWN"
		}
	}

}
