/*
 * Sensor request codes as enum constants. from() turns an int into a constant, and
 * toSensorRequestName() gives the constant's text label; codes not listed become UNKNOWN.
 */
package com.ixsafen.voxxware.enumerators

enum class SensorRequestEnum(val value: Int) {
    GET_REPORT_MODE(0xE0),
    SET_REPORT_MODE(0xE1),

    CHANNEL_INFO(0xe4),

    GET_SENSITIVITY(0xe8),
    SET_SENSITIVITY(0xe9),
    UNKNOWN(0xFF);

    companion object {

        /**
         * Matches the int against each value regardless of hex letter case, so 0xE4 gives
         * CHANNEL_INFO, while 0xE2 or any other unlisted int gives UNKNOWN.
         */
        fun from(intValue: Int):SensorRequestEnum
        {
            return when(intValue) {
                GET_REPORT_MODE.value -> GET_REPORT_MODE
                SET_REPORT_MODE.value -> SET_REPORT_MODE
                CHANNEL_INFO.value -> CHANNEL_INFO
                GET_SENSITIVITY.value -> GET_SENSITIVITY
                SET_SENSITIVITY.value -> SET_SENSITIVITY
                else -> {UNKNOWN}
            }
        }
    }

    /**
     * Returns a label equal to the constant's name; the when is exhaustive, so adding a constant
     * needs a branch here.
     */
    fun toSensorRequestName():String
    {
        return when(this)
        {
            GET_REPORT_MODE             ->  "GET_REPORT_MODE"
            SET_REPORT_MODE             ->  "SET_REPORT_MODE"
            CHANNEL_INFO                ->  "CHANNEL_INFO"
            GET_SENSITIVITY             ->  "GET_SENSITIVITY"
            SET_SENSITIVITY             ->  "SET_SENSITIVITY"
            UNKNOWN                     ->  "UNKNOWN"
        }
    }
}
