package com.ixsafen.voxxware.ble.utility

import java.util.concurrent.TimeUnit

object Timeout {
    /**
     * Infinite only when Long.MAX_VALUE comes with the null INFINITE_UNIT; Long.MAX_VALUE with a
     * real unit is a finite duration.
     */
    const val INFINITE = Long.MAX_VALUE
    val INFINITE_UNIT: TimeUnit? = null

    /**
     * Checks if the given value is infinite.
     *
     * @param value [Long] value
     *
     * @return true if infinite, false otherwise
     */
    fun isInfinite(value: Long): Boolean = isInfinite(value, INFINITE_UNIT)

    /**
     * Checks if the given value is infinite.
     *
     * @param value [Long] value
     *
     * @param unit [TimeUnit] unit for given `value`
     *
     * @return true if infinite, false otherwise
     */
    fun isInfinite(value: Long, unit: TimeUnit?): Boolean = value == INFINITE && unit === INFINITE_UNIT
}
