/*
 * Builds a framed packet by starting the buffer with 0xAA and passing every field byte through
 * writeByte, which puts 0xCC before any value that isEscapableValue accepts. encode appends 0xBB
 * and wraps the bytes in an XklPacket. Multi-byte fields are written big-endian, matching the
 * decoder's readShort and readData. Each write returns the encoder so calls can be chained. encode
 * nulls the buffer, so after it any further write or a second encode fails on the !! assertions.
 */
package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.ble.packets.XklPacket.Companion.isEscapableValue
import okio.Buffer
import kotlin.text.Charsets.US_ASCII

class XklPacketEncoder {

    /**
     * Nullable so that encode can mark the encoder as used up.
     */
    private var mBuffer: Buffer? = Buffer().writeByte(0xAA)

    fun encode(): XklPacket {
        // The end byte is written straight to the buffer, as the start byte is, so neither frame
        // byte is ever escaped.
        val data = mBuffer!!.writeByte(0xBB).readByteArray()
        mBuffer = null
        return XklPacket(data)
    }

    @JvmOverloads
    fun writeData(bytes: ByteArray?, dataLengthSize: DataLengthSize = DataLengthSize.TWO_BYTES): XklPacketEncoder {
        // Null or empty data writes nothing at all, not even a zero length prefix.
        if (bytes != null && bytes.isNotEmpty()) {
            val length = bytes.size
            // The limit is 255 for a one-byte prefix and 65535 for a two-byte prefix, so 300 bytes
            // with ONE_BYTE throws IllegalArgumentException.
            checkMaximumLength(length, dataLengthSize)
            if (dataLengthSize == DataLengthSize.ONE_BYTE) {
                writeByte(length.toByte())
            } else {
                writeShort(length)
            }
            writeBytes(bytes)
        }
        return this
    }

    private fun checkMaximumLength(byteCount: Int, dataLengthSize: DataLengthSize) {
        checkMaximumLength(byteCount,
                if (dataLengthSize == DataLengthSize.ONE_BYTE) MAXIMUM_ONE_BYTE_DATA_LENGTH else MAXIMUM_TWO_BYTE_DATA_LENGTH)
    }

    private fun checkMaximumLength(byteCount: Int, maximumDataLength: Int) {
        if (byteCount > maximumDataLength) {
            val error = String.format("Cannot write more than [%s] bytes, got [%s].", maximumDataLength, byteCount)
            throw IllegalArgumentException(error)
        }
    }

    fun writeString(value: String): XklPacketEncoder {
        val bytes = value.toByteArray(US_ASCII)
        writeBytes(bytes)
        // The terminator bypasses escaping, so the decoder's readString stops at this zero byte.
        mBuffer!!.writeByte(0x00)
        return this
    }

   fun writeRaw(value: Byte): XklPacketEncoder {
        writeByte(value)
        return this
    }

    fun writeRaw(bytes: ByteArray): XklPacketEncoder {
        writeBytes(bytes)
        return this
    }

    fun writeShort(data: Int): XklPacketEncoder {
        // 0x1234 is written as 12 then 34, each byte escaped if needed; any bits above the low 16
        // are dropped.
        return writeByte(((data shr 8) and 0xFF).toByte()).writeByte((data and 0xFF).toByte())
    }

    fun writeType(xklPacketType: XklPacketType): XklPacketEncoder {
        writeShort(xklPacketType.value)
        return this
    }

    private fun writeBytes(bytes: ByteArray): XklPacketEncoder {
        for (byte in bytes) {
            writeByte(byte)
        }
        return this
    }

    private fun writeByte(data: Byte): XklPacketEncoder {
        if (isEscapableValue(data)) {
            writeEscapedByte(data)
        } else {
            mBuffer!!.writeByte(data.toInt())
        }
        return this
    }

    private fun writeEscapedByte(data: Byte) {
        mBuffer!!.writeByte(0xCC)
        // Do not escape the byte, we know it needs to be escaped as we've checked in [writeByte] method.
        mBuffer!!.writeByte(data.toInt())
    }

    enum class DataLengthSize {
        ONE_BYTE,
        TWO_BYTES
    }

    companion object {
        private const val MAXIMUM_TWO_BYTE_DATA_LENGTH = 0xFF_FF
        private const val MAXIMUM_ONE_BYTE_DATA_LENGTH = 0xFF
    }

}
