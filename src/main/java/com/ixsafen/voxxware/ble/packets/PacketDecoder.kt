/*
 * Validates a framed packet, unescapes it into an okio buffer, and lets callers consume fields
 * from the front in wire order. The constructor checks the start and end markers. writeBuffer then
 * copies everything between them, replacing each escape byte and the byte after it with that
 * following byte. Every read method drains the same buffer, so fields must be read in the order
 * the sender wrote them. cloneBytes copies what is left without consuming it. Length prefixes and
 * request types are big-endian, while response types are little-endian.
 */
package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.Packet.Companion.DATA_ESCAPE_SEQUENCE
import com.ixsafen.voxxware.ble.packets.Packet.Companion.END_OF_PACKET
import com.ixsafen.voxxware.ble.packets.Packet.Companion.START_OF_PACKET
import com.ixsafen.voxxware.ble.packets.Packet.Companion.isEscapableValue
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException
import okio.Buffer

/**
 * Decoding happens eagerly in the constructor, so a malformed frame fails with PacketException
 * before any read.
 */
class PacketDecoder(payload: ByteArray) {
    /**
     * Buffer used for reading, the next read operation will start at the beginning of the buffer
     */
    val mBuffer: Buffer

    init {
        // Indexing byte 0 and the last byte throws an index error on an empty array before any
        // PacketException can be built.
        checkStartOfPacket(payload)
        checkEndOfPacket(payload)
        mBuffer = writeBuffer(payload)
    }

    val size: Long
        get() = mBuffer.size

    fun cloneBytes(): ByteArray {
        return mBuffer.clone().readByteArray()
    }

    private fun writeBuffer(payload: ByteArray?): Buffer {
        val buffer = Buffer()

        // Starts at 1 and stops before size - 1 so neither marker is copied. Example: AA 01 CC BB
        // 02 BB yields 01 BB 02, because CC at index 2 makes index 3 literal data.
        var i = 1
        while (i < payload!!.size - 1) {
            val b = payload[i]
            if (b == DATA_ESCAPE_SEQUENCE.toByte()) { // This means we have an unescaped byte in hand (next position)
                writeEscapedByte(buffer, payload, i)
                // Together with the increment below this advances by two, so the escaped byte is
                // never read again as an escape.
                i++ // Skip the escaped byte on the next iteration
            } else {
                buffer.writeByte(b.toInt()) // Return unescaped bytes as they are
            }
            i++
        }

        return buffer
    }

    private fun writeEscapedByte(buffer: Buffer, payload: ByteArray?, escapePosition: Int) {
        checkEscapeSequence(payload, escapePosition)
        val unescapedByte = payload!![escapePosition + 1]
        buffer.writeByte(unescapedByte.toInt())
    }

    private fun checkStartOfPacket(payload: ByteArray?) {
        if (payload!![0] != START_OF_PACKET.toByte()) {
            val exceptionMessage = String.format(
                "Expecting start of packet byte [0x%02X], got [0x%02X] - (" + Bytes.printableBytes(
                    payload
                ) + ")", START_OF_PACKET, payload[0]
            )
            throw PacketException(exceptionMessage)
        }
    }

    private fun checkEndOfPacket(payload: ByteArray?) {
        if (payload!![payload.size - 1] != END_OF_PACKET.toByte()) {
            val exceptionMessage = String.format(
                "Expecting end of packet byte [0x%02X], got [0x%02X] - (" + Bytes.printableBytes(
                    payload
                ), END_OF_PACKET, payload[payload.size - 1]
            )
            throw PacketException(exceptionMessage)
        }
    }

    private fun checkEscapeSequence(payload: ByteArray?, escapePosition: Int) {
        if (!hasEnoughBytesForEscapedByte(payload, escapePosition)) {
            throw PacketException("Not enough bytes left to unescape byte")
        }

        val escapedByte = payload!![escapePosition + 1]
        // Only a framing marker may follow an escape; any other byte rejects the whole frame.
        if (!isEscapableValue(escapedByte)) {
            val exceptionMessage = String.format(
                "Expecting an escapable valueAsString following escape byte [0x%02X], got [0x%02X] at position: $escapePosition " +
                        " - (" + Bytes.printableBytes(payload), DATA_ESCAPE_SEQUENCE, escapedByte
            )
            throw PacketException(exceptionMessage)
        }
    }

    private fun hasEnoughBytesForEscapedByte(payload: ByteArray?, escapePosition: Int): Boolean {
        // With the escape at index i, index i + 1 holds the data and the end marker must still
        // follow it, so size must exceed i + 2.
        return payload!!.size > escapePosition + 2
    }

    val isEmpty: Boolean
        get() = mBuffer.size == 0L

    @Throws(EOFException::class)
    fun readByte(): Byte {
        if (mBuffer.size <= 0) {
            throw PacketException("Not enough bytes to read a single byte")
        }
        return mBuffer.readByte()
    }

    fun readBytes(): ByteArray {
        if (this.isEmpty) {
            return ByteArray(0)
        }
        return mBuffer.readByteArray()
    }

    fun readBytes(byteCount: Int): ByteArray {
        if (byteCount <= 0) {
            return ByteArray(0)
        }

        // Clamps to what remains, so asking for 10 bytes with 4 left returns those 4 without an
        // error.
        val allowedToRead = if (mBuffer.size < byteCount) mBuffer.size.toInt() else byteCount
        try {
            return mBuffer.readByteArray(allowedToRead.toLong())
        } catch (e: EOFException) {
            throw PacketException(e.localizedMessage)
        }
    }

    @Throws(EOFException::class)
    fun readHexLong(): Long {
        // Consumes every remaining byte as one hex number.
        return readHexLong(mBuffer.size.toInt())
    }


    @Throws(EOFException::class)
    fun readHexLong(byteCount: Int): Long {
        val result = readHexString(byteCount)
        // The bytes are parsed as base-16 text, e.g. 01 2C gives "012C" and then 300. An 8-byte
        // value whose first byte is 0x80 or above exceeds Long and makes toLong throw
        // NumberFormatException.
        return if (result == "0".padEnd(byteCount, '0')) 0 else result.toLong(16)
    }

    @Throws(EOFException::class)
    fun readData(): ByteArray {
        // The format is a two-byte big-endian length followed by that many bytes, e.g. 00 03 41 42
        // 43 gives ABC. A length larger than what remains yields only the remainder, because
        // readBytes clamps.
        if (mBuffer.size < 2) {
            throw PacketException("Not enough bytes to read data length")
        }
        return readBytes(readShort())
    }

    fun readBytesAsString(
        byteCount: Int,
        removeInvalidAtEnd: Boolean = false,
        removeInvalidAtBegin: Boolean = false
    ): String {
        return processString(readBytes(byteCount), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    @Throws(EOFException::class)
    fun readDataAsString(
        removeInvalidAtEnd: Boolean = false,
        removeInvalidAtBegin: Boolean = false
    ): String {
        return processString(readData(), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    fun readDataAsStringWithNoLength(
        removeInvalidAtEnd: Boolean = false,
        removeInvalidAtBegin: Boolean = false
    ): String {
        return processString(readBytes(), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    @Throws(EOFException::class)
    fun readString(
        throwsIfNoEof: Boolean = true,
        removeInvalidAtEnd: Boolean = false,
        removeInvalidAtBegin: Boolean = false
    ): String {
        val buffer = Buffer()
        // Reads up to and including the 0x00 terminator. The terminator is consumed but not
        // returned, so the next read starts just after it.
        while (mBuffer.size > 0) {
            val currentByte = mBuffer.readByte()
            if (currentByte == Packet.END_OF_STRING.toByte()) {
                return processString(buffer.readByteArray(), removeInvalidAtEnd, removeInvalidAtBegin)
            }
            buffer.writeByte(currentByte.toInt())
        }
        // Without a terminator the buffer is already empty, whichever branch runs.
        return if (throwsIfNoEof) {
            throw PacketException("Never reached string termination character")
        } else {
            if (buffer.size == 0L) {
                ""
            } else processString(
                buffer.readByteArray(),
                removeInvalidAtEnd,
                removeInvalidAtBegin
            )

        }
    }

    private fun processString(
        byteArray: ByteArray,
        removeInvalidAtEnd: Boolean = false,
        removeInvalidAtBegin: Boolean = false
    ): String {

        return when {
            byteArray.isEmpty() -> {
                ""
            }

            // Without trimming, the bytes are decoded as US-ASCII unchanged.
            !(removeInvalidAtBegin || removeInvalidAtEnd) -> {
                String(
                    byteArray,
                    Charsets.US_ASCII
                )
            }

            else -> {
                val list = byteArray.toMutableList()

                if(removeInvalidAtEnd){
                    // Remove invalid characters from the end
                    while (list.isNotEmpty() && (list[list.size - 1] < 0x20 || list[list.size - 1] == 0x7F.toByte() || list[list.size - 1] == 0xFF.toByte())) {
                        list.removeAt(list.size - 1)
                    }
                }

                if (removeInvalidAtBegin){
                    // Remove invalid characters from the beginning
                    while (list.isNotEmpty() && (list[0] < 0x20 || list[0] == 0x7F.toByte() || list[0] == 0xFF.toByte())) {
                        list.removeAt(0)
                    }
                }

                // Convert the filtered list of bytes back to a string
                String(list.toByteArray(), Charsets.US_ASCII)
            }
        }
    }

    fun readHexString(byteCount: Int): String {
        var result = ""
        for (byte in readBytes(byteCount)) {
            // The formatter treats a negative Byte as unsigned, so 0x0A, 0xFF becomes "0AFF".
            result += String.format("%02X", byte)
        }
        return result
    }


    @Throws(EOFException::class)
    fun readRequestType(): CommandType {
        return readType(Endianness.BIG)
    }

    @Throws(EOFException::class)
    fun readResponseType(): CommandType {
        return readType(Endianness.LITTLE)
    }

    @Throws(EOFException::class)
    private fun readType(endianness: Endianness): CommandType {
        if (mBuffer.size < 2) {
            throw PacketException("Not enough bytes to read packet type")
        }

        val readPacketType: Short =
            if (endianness == Endianness.LITTLE) mBuffer.readShortLe() else mBuffer.readShort()

        // The mask makes the type unsigned: bytes 01 80 read little-endian give 0x8001, which is
        // 32769 rather than a negative short.
        return CommandType.from(readPacketType.toInt() and 0xFFFF)
    }

    @Throws(EOFException::class)
    fun readShort(): Int {
        // Big-endian and unsigned: 01 2C gives 300. Unlike readData, it does no size check of its
        // own.
        return mBuffer.readByte().toInt() shl 8 and 0xFF00 or (mBuffer.readByte().toInt() and 0xFF)
    }

    @Throws(EOFException::class)
    fun readLegacyString(): String {
        if (mBuffer.size < 2) {
            throw PacketException("Not enough bytes to read legacy string")
        }
        // One unsigned length byte, then that many bytes are read, clamped to what remains.
        val totalBytes = readByte().toInt() and 0xFF
        val bytes = readBytes(totalBytes)

        // Decodes all but the last of the counted bytes: 04 41 42 43 00 gives "ABC". The clamp
        // keeps the range valid when fewer bytes arrived, e.g. a count of 4 with 2 bytes left
        // decodes both.
        return String(bytes, 0, (totalBytes - 1).coerceIn(0, bytes.size), Charsets.US_ASCII)
    }



    @Throws(EOFException::class)
    fun remove(total: Long) {
        // Discards up to total bytes; asking for more than remain simply empties the buffer.
        if (mBuffer.size > total) {
            mBuffer.readByteArray(total)
        } else {
            mBuffer.readByteArray(mBuffer.size)
        }
    }

    enum class Endianness {
        LITTLE, BIG
    }
}
