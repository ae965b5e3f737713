package com.ixsafen.voxxware.ble.models

/**
 * Enumeration of available temperature scale types<br/>
 * Displayed temperature values can be in \*C or \*F
 */
enum class TemperatureScaleType {

    /**
     * Fahrenheit temperature scale
     */
    FAHRENHEIT,

    /**
     * Celsius temperature scale
     */
    CELSIUS
}
