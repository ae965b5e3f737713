/*
 * Same helpers for Short: two big-endian bytes, and a byte swap that turns 0x1234 into 0x3412.
 */
package com.ixsafen.voxxbyteutils.ext

import java.nio.ByteBuffer

fun Short.toByteArray(): ByteArray = ByteBuffer.allocate(2).putShort(this).array()

fun Short.reverseBytes(): Short {
    val i = this.toInt() and 0xffff
    return (i and 0xff shl 8 or (i and 0xff00 ushr 8)).toShort()
}
