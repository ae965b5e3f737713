package com.ixsafen.voxxbyteutils.ext

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

/**
 * Upper-case hex digits, two per byte and no separator: {0x0A, -1} gives "0AFF". The inverse of
 * [hexToByteArray].
 */
fun ByteArray.toHexString(): String = Bytes.bytesToHex(this)

/**
 * Log-friendly dump, two hex digits and a space per byte: {0x0A, -1} gives "0A FF ".
 */
fun ByteArray.printableString(): String = Bytes.printableBytes(this)

fun List<Byte>.printableString(): String = toByteArray().printableString()

/**
 * Same as [ByteArray.printableString], for callers that pass the bytes as an argument.
 */
@JvmName("printableStringOf")
fun printableString(bytes: ByteArray): String = bytes.printableString()
