/*
 * Converts hex strings to bytes and encodes text to hex through a charset.
 */
package com.ixsafen.voxxbyteutils.ext

import java.nio.charset.Charset

fun CharSequence.hexToByteArray(): ByteArray {
    val cleanedString = toString().replace(" ", "")
    check(cleanedString.length % 2 == 0) { "Invalid String. It must contain an even length" }
    // Each pair parses as base 16 and is then narrowed, so "FF" becomes -1; a non-hex pair throws
    // NumberFormatException.
    return cleanedString.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}

fun CharSequence.encodeToHex(charset: Charset = Charsets.UTF_8) = this
    .toString()
    .toByteArray(charset)
    .toHexString()

fun CharSequence.encodeToHexByteArray(charset: Charset = Charsets.UTF_8) = encodeToHex(charset).hexToByteArray()
