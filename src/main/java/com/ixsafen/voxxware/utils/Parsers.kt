/*
 * Parses text into a Double, logging a NumberFormatException through Timber and returning null
 * instead of throwing.
 */
package com.ixsafen.voxxware.utils

import timber.log.Timber

object Parsers {

    fun parseDouble(value: String, exceptionMessage: String?): Double? {
        return try {
            value.toDouble()
        } catch (exception: NumberFormatException) {
            Timber.e(exception, exceptionMessage)
            null
        }
    }
}
