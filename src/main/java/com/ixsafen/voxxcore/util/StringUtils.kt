package com.ixsafen.voxxcore.util

object StringUtils {

    /**
     * Builds a string with one character per value, each value taken as that character's code.
     */
    fun fromIntArray(values: IntArray): String = String(CharArray(values.size) { values[it].toChar() })
}
