/*
 * Converts an Int to four big-endian bytes, or swaps its byte order so that 0x11223344 becomes
 * 0x44332211.
 */
package com.ixsafen.voxxbyteutils.ext

import java.nio.ByteBuffer

fun Int.toByteArray(): ByteArray = ByteBuffer.allocate(4).putInt(this).array()

fun Int.reverseBytes(): Int {
    val b0 = (this and 0xFF) shl 24
    val b1 = (this and 0xFFFFFF.inv()).ushr(24)
    val b2 = (this and 0xFF0000).ushr(8)
    val b3 = (this and 0xFF00).shl(8)
    return b0 or b1 or b2 or b3
}
