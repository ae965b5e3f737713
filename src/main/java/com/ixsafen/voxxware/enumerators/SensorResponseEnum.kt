/*
 * Sensor response codes, each 0x10 above the matching request code, with int lookup and text
 * labels; unlisted codes become UNKNOWN.
 */
package com.ixsafen.voxxware.enumerators

enum class SensorResponseEnum(val value: Int) {
    GET_REPORT_MODE(0xF0),
    SET_REPORT_MODE(0xF1),

    CHANNEL_INFO(0xf4),

    /**
     * One response code for sensitivity, 0xe8 plus 0x10; no separate code mirrors
     * SET_SENSITIVITY's 0xe9.
     */
    SENSITIVITY(0xf8),
    UNKNOWN(0xFF);

    companion object {

        /**
         * from(0xF8) gives SENSITIVITY; 0xF9 and other unlisted ints give UNKNOWN.
         */
        fun from(intValue: Int): SensorResponseEnum {
            return when (intValue) {
                GET_REPORT_MODE.value -> GET_REPORT_MODE
                SET_REPORT_MODE.value -> SET_REPORT_MODE
                CHANNEL_INFO.value -> CHANNEL_INFO
                SENSITIVITY.value -> SENSITIVITY
                else -> UNKNOWN
            }
        }
    }

    /**
     * Label equals the constant name; the exhaustive when needs a branch for any new constant.
     */
    fun toSensorResponseName():String
    {
        return when(this)
        {
            GET_REPORT_MODE             ->  "GET_REPORT_MODE"
            SET_REPORT_MODE             ->  "SET_REPORT_MODE"
            CHANNEL_INFO                ->  "CHANNEL_INFO"
            SENSITIVITY                 ->  "SENSITIVITY"
            UNKNOWN                     ->  "UNKNOWN"
        }
    }
}
