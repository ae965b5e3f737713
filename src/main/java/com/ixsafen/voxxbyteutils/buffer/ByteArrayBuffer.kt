/*
 * Holds bytes in a growable list used as a queue: writes append at the end, reads take from the
 * front and remove what they return. Write methods return the same buffer so calls can be chained,
 * and clone gives an independent copy before reads consume the data.
 */
package com.ixsafen.voxxbyteutils.buffer

import com.ixsafen.voxxbyteutils.ext.printableString

/**
 * Mutable byte buffer to facilitate reading and writing byte arrays.
 */
class ByteArrayBuffer(source: ByteArray = byteArrayOf()) {

    /**
     * Copies source so later changes to the caller's array do not reach this buffer.
     */
    private val buffer: MutableList<Byte> = source.copyOf().toMutableList()

    val size get() = buffer.size

    fun isEmpty() = size == 0

    fun isNotEmpty() = isEmpty().not()

    fun hasAtLeast(size: Int) = buffer.size >= size

    fun readAll(): ByteArray {
        val data = buffer.toByteArray()
        buffer.clear()
        return data
    }

    fun drop(count: Int) {
        buffer.subList(0, count).clear()
    }

    fun read(count: Int): ByteArray {
        // Asking for more than is stored throws before anything is consumed, leaving the buffer
        // unchanged.
        if (count > buffer.size) throw Exception("")
        val data = buffer.take(count).toByteArray()
        drop(count)
        return data
    }

    fun readByte() = read(1).first()

    fun pop(count: Int) {
        if (count > buffer.size) throw Exception("")
        buffer.subList(0, count).clear()
    }

    fun writeByte(byte: Byte): ByteArrayBuffer {
        buffer.add(byte)
        return this
    }

    fun writeByte(byte: Int): ByteArrayBuffer {
        buffer.add(byte.toByte())
        return this
    }

    fun writeBytes(bytes: ByteArray): ByteArrayBuffer {
        buffer.addAll(bytes.toTypedArray())
        return this
    }

    fun writeBytes(bytes: List<Int>): ByteArrayBuffer {
        buffer.addAll(bytes.map { it.toByte() })
        return this
    }

    override fun toString() = buffer.printableString()

    fun clone() = ByteArrayBuffer(buffer.toByteArray())
}
