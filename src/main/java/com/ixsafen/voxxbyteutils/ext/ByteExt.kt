/*
 * Bit, nibble and character-class helpers for single bytes.
 */
package com.ixsafen.voxxbyteutils.ext

import com.ixsafen.voxxbyteutils.Constants
import java.util.Locale

fun Byte.setBit(bitIndex: Int): Byte {
    check(bitIndex in 0..7) { "Invalid Bit Index, it must be between 0 and 7" }
    return (toInt() or (1 shl bitIndex)).toByte()
}

fun Byte.unsetBit(bitIndex: Int): Byte {
    check(bitIndex in 0..7) { "Invalid Bit Index, it must be between 0 and 7" }
    return (toInt() and (1 shl bitIndex).inv()).toByte()
}

/**
 * Masking with 0xFF avoids sign extension, and the spaces from the %8s padding become zeros, so 5
 * gives "00000101" and -1 gives "11111111".
 */
fun Byte.toBinaryString() = String.format(
    Locale.getDefault(), "%8s", (toInt() and 0xFF).toString(2)
).replace(" ".toRegex(), "0")

fun Byte.highNibble(): Byte = ((toInt() shr 4) and 0xF).toByte()

fun Byte.isBitSet(bitIndex: Int): Boolean {
    val bitValue = (1 shl bitIndex).toInt()
    return ((toInt() and bitValue) == bitValue)
}

fun Byte.isNewLine() = toInt() == Constants.Byte.NEW_LINE

/**
 * toInt sign-extends, so bytes 0x80 to 0xFF are negative and fail; only 0x20 to 0x7E pass.
 */
fun Byte.isValidStringChar() = (this.toInt() >= 0x20 && this.toInt() != 0x7F && this.toInt() != 0xFF)

fun Byte.lowNibble(): Byte = (toInt() and 0xF).toByte()
