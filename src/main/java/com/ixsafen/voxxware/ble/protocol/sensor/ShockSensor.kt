package com.ixsafen.voxxware.ble.protocol.sensor

import com.ixsafen.voxxware.ble.protocol.bus.Peripheral

/**
 * A logical device represented by a [Peripheral] that appears to send shock sensor data.
 */
class ShockSensor(val peripheral: Peripheral, channels: List<SensorChannel>?) {

    /**
     * A null list becomes empty, so channels is never null.
     */
    val channels = channels ?: emptyList()

    companion object {

        /**
         * The BLE serial device name of a shock sensor.
         */
        const val SERIAL_NAME: String = "DEI-NGSS"

        /**
         * Channel id for the shock sensor.
         * Value: [Byte]
         */
        const val SHOCK_CHANNEL_ID: Int = 1

        /**
         * Channel id for the tilt sensor.
         * Value: [Byte]
         */
        const val TILT_CHANNEL_ID: Int = 2

        /**
         * The minimum value a sensor is configured to report.
         */
        const val MIN_VALUE = 0

        /**
         * The maximum value a sensor is configured to report.
         */
        const val MAX_VALUE = 15

        /**
         * Returns [value] if it lies within [MIN_VALUE]..[MAX_VALUE], otherwise throws.
         */
        fun checkValue(tag: String, value: Int): Int {
            // Accepts MIN_VALUE through MAX_VALUE inclusive: 0 and 15 pass, -1 and 16 throw
            // IllegalArgumentException. The message names the tag.
            require(!(value < MIN_VALUE || value >= (MAX_VALUE + 1))) {
                String.format(
                    "Value for [%s] must be between [%s] and [%s] inclusively.",
                    tag, MIN_VALUE, MAX_VALUE
                )
            }
            return value
        }
    }
}
