/*
 * Builds a framed packet. The constructor writes the start marker, each write method appends
 * fields and escapes any framing byte with the escape prefix, and encode appends the end marker
 * and wraps the bytes in a Packet. Fields must be written in the order the receiver reads them.
 * The encoder is single-use: encode clears the buffer, so later writes are dropped by the safe
 * calls and encode must not be called twice.
 */
package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.enumerators.CommandType
import okio.Buffer

class PacketEncoder {
    private var mBuffer: Buffer?

    fun encode(): Packet {
        // The end marker is written directly rather than through writeByte, so it stays unescaped
        // and closes the frame.
        val encodedPacket = mBuffer!!.writeByte(Packet.END_OF_PACKET).readByteArray()
        mBuffer = null // Marks the writer as finished
        return Packet(encodedPacket)
    }

    enum class DataLengthSize {
        ONE_BYTE,
        TWO_BYTES
    }

    init {
        mBuffer = Buffer()
        mBuffer!!.writeByte(Packet.START_OF_PACKET)
    }

    /**
     * Goes through writeByte, so framing values are still escaped.
     */
    fun writeRaw(b: Byte): PacketEncoder {
        return writeByte(b)
    }

    fun writeBytes(bytes: ByteArray): PacketEncoder {
        for (b in bytes) {
            writeByte(b)
        }
        return this
    }

    fun writeByte(b: Byte): PacketEncoder {
        // An escapable value takes two bytes on the wire, e.g. AA becomes CC AA.
        if (Packet.Companion.isEscapableValue(b)) {
            writeEscapedByte(b)
        } else {
            mBuffer?.writeByte(b.toInt())
        }
        return this
    }

    private fun writeEscapedByte(data: Byte) {
        mBuffer?.writeByte(Packet.DATA_ESCAPE_SEQUENCE)
        mBuffer?.writeByte(data.toInt())
    }


    fun writeData(bytes: ByteArray): PacketEncoder {
        return writeData(bytes, DataLengthSize.TWO_BYTES)
    }

    fun writeData(bytes: ByteArray?, dataLengthSize: DataLengthSize): PacketEncoder {
        // Null or empty data writes nothing, not even a zero length.
        if (bytes != null && bytes.isNotEmpty()) {
            val length = bytes.size
            checkMaximumLength(length, dataLengthSize)
            if (dataLengthSize == DataLengthSize.ONE_BYTE) {
                // A one-byte length allows up to 255 bytes, e.g. 200 bytes writes C8; longer input
                // is rejected above with IllegalArgumentException.
                writeByte(length.toByte())
            } else {
                writeShort(length)
            }

            return writeBytes(bytes)
        }

        return this
    }

    fun writeString(value: String): PacketEncoder {
        // Characters outside ASCII are replaced during encoding rather than rejected.
        val bytes = value.toByteArray(Charsets.US_ASCII)
        writeBytes(bytes)

        // 0x00 is not a framing marker, so the terminator is written without escaping.
        mBuffer?.writeByte(Packet.END_OF_STRING)
        return this
    }

    /**
     * No terminator is written, so the receiver needs the length from elsewhere.
     */
    fun writeStringForData(value: String): PacketEncoder {
        val bytes = value.toByteArray(Charsets.US_ASCII)
        writeBytes(bytes)
        return this
    }

    private fun checkMaximumLength(byteCount: Int, dataLengthSize: DataLengthSize) {
        val bytes = if (dataLengthSize == DataLengthSize.ONE_BYTE) MAXIMUM_ONE_BYTE_DATA_LENGTH else MAXIMUM_TWO_BYTE_DATA_LENGTH
        checkMaximumLength(byteCount, bytes)
    }

    private fun checkMaximumLength(byteCount: Int, maximumDataLength: Int) {
        val message = String.format(
            "Cannot write more than [%s] bytes, got [%s].",
            maximumDataLength,
            byteCount
        )
        checkArgument(byteCount <= maximumDataLength, message)
    }

    private fun checkArgument(expression: Boolean, errorMessage: Any) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    fun writeShort(data: Int): PacketEncoder {
        // High byte first, each half escaped on its own: 0xAA01 becomes CC AA 01.
        return writeByte(((data shr 8) and 0xFF).toByte()).writeByte((data and 0xFF).toByte())
    }

    fun writeType(type: CommandType): PacketEncoder {
        return writeShort(type.value)
    }

    companion object {
        private const val MAXIMUM_ONE_BYTE_DATA_LENGTH = 0xFF
        private const val MAXIMUM_TWO_BYTE_DATA_LENGTH = 0xFFFF
    }
}
