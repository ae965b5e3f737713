package com.ixsafen.voxxware.ble.utility

import java.util.concurrent.TimeUnit

/**
 * Immediate is a sentinel pair: Long.MIN_VALUE counts only together with the null IMMEDIATE_UNIT,
 * so Long.MIN_VALUE with a real unit stays a duration.
 */
object Delay {
    const val IMMEDIATE = Long.MIN_VALUE
    val IMMEDIATE_UNIT: TimeUnit? = null

    /**
     * Printed by formatToMilliseconds in place of a count; other delays are converted, e.g. 2
     * SECONDS gives "2000 ms".
     */
    private const val NOW = "now"

    /**
     * Formats given value with time unit to a formatted `String` in milliseconds.
     *
     * @param delay value
     * @param delayUnit time unit for given `delay`
     * @return formatted `String` in milliseconds
     */
    fun formatToMilliseconds(delay: Long, delayUnit: TimeUnit?) = if (isImmediate(delay, delayUnit)) NOW else String.format("%s ms", TimeUnit.MILLISECONDS.convert(delay, delayUnit))

    /**
     * Checks if given delay values are immediate.
     *
     * @return true if immediate, false otherwise
     */
    fun isImmediate(value: Long) = isImmediate(value, IMMEDIATE_UNIT)

    /**
     * Checks if the given value is immediate.
     *
     * @param value [Long] value
     *
     * @param unit [TimeUnit] unit for given `value`
     *
     * @return true if immediate, false otherwise
     */
    fun isImmediate(value: Long, unit: TimeUnit?): Boolean = value == IMMEDIATE && unit === IMMEDIATE_UNIT
}
