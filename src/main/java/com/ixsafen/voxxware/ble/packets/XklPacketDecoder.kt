/*
 * Checks that a raw payload is framed by a leading 0xAA and a trailing 0xBB, then strips both
 * frame bytes, undoes the 0xCC escaping and holds the result in an okio Buffer. Every read method
 * then consumes from the head of that buffer, so callers must read fields in exactly the order the
 * packet lays them out. The peek methods and cloneBytes inspect the content without consuming it.
 * Packet types are read big-endian for requests and little-endian for responses, while readShort
 * and the length prefix of readData are always big-endian.
 */
package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.XklPacket.Companion.isEscapableValue
import com.ixsafen.voxxware.enumerators.Endianness
import okio.Buffer
import timber.log.Timber
import java.io.EOFException
import kotlin.text.Charsets.US_ASCII

class XklPacketDecoder(payload: ByteArray?) {
    /**
     * Holds only the unescaped content between the frame bytes, and each read removes bytes from
     * its front.
     */
    private val mBuffer: Buffer

    init {
        if (payload == null) {
            throw PacketException("Cannot decode a null payload.")
        }
        // Both frame checks run before unescaping, so writeBuffer can skip index 0 and the last
        // index without looking at them.
        checkStartOfPacket(payload)
        checkEndOfPacket(payload)
        mBuffer = writeBuffer(payload)
    }

    val isEmpty: Boolean
        get() = mBuffer.size <= 0

    fun readByte(): Byte {
        if (mBuffer.size < 1) {
            throw PacketException("Not enough bytes to read a single byte")
        }
        return mBuffer.readByte()
    }

    /**
     * Reads the next [byteCount] bytes from the packet.
     *
     * @param byteCount Number of bytes to read
     * @return [ByteArray] containing the read bytes
     */
    fun readBytes(byteCount: Int): ByteArray {
        var numberOfBytes = byteCount
        if (numberOfBytes <= 0) {
            return Bytes.EMPTY
        }
        if (mBuffer.size < numberOfBytes) {
            Timber.w(
                "Process XKL Trying to read [%d] bytes but only [%d] left, reading until there instead.",
                numberOfBytes, mBuffer.size
            )
            // Reads are truncated instead of rejected: asking for 10 bytes with 4 left logs a
            // warning and returns those 4 bytes.
            numberOfBytes = mBuffer.size.toInt()

        }
        try {
            return mBuffer.readByteArray(numberOfBytes.toLong())
        } catch (e: EOFException) {
            throw PacketException("Process Should never happen as we already checked there was enough bytes.$e")
        }
    }

    fun readBytesAsString(byteCount: Int): String {
        val bytes = readBytes(byteCount)
        return String(bytes, US_ASCII)
    }

    fun readData(): ByteArray {
        if (mBuffer.size < 2) {
            throw PacketException("Not enough bytes to read data length")
        }
        // The length is a big-endian two-byte prefix, so 00 03 41 42 43 yields the three bytes 41
        // 42 43. A length larger than what remains is cut down by readBytes.
        val dataLength = readShort()
        return readBytes(dataLength)
    }

    fun readDataAsString(): String {
        val data = readData()
        return String(data, US_ASCII)
    }

    @JvmOverloads
    fun readString(
        throwsIfNoEof: Boolean = true,
        removeInvalidAtBegin: Boolean = false,
        removeInvalidAtEnd: Boolean = false
    ): String {
        if (mBuffer.size < 1) {
            throw PacketException("Not enough bytes to read string")
        }
        // Collects the bytes before the terminator; the zero byte itself is consumed but never
        // copied here.
        val bytes = Buffer()

        // Keeps on reading until 00 (null byte) is found.
        while (mBuffer.size > 0) {
            val next = mBuffer.readByte()
            if (next.toInt() == 0) {
                return processString(bytes.readByteArray(), removeInvalidAtBegin, removeInvalidAtEnd)
            }
            bytes.writeByte(next.toInt())
        }

        // If there is no 0 char to mark end of string
        if (throwsIfNoEof) {
            throw PacketException("Never reached string termination character")
        }

        // Only reached when throwsIfNoEof is false; everything left in the packet is then returned
        // as the string.
        val bb = bytes.readByteArray()
        return processString(bb, removeInvalidAtBegin, removeInvalidAtEnd)
    }

    private fun processString(
        byteArray: ByteArray,
        removeInvalidAtBegin: Boolean,
        removeInvalidAtEnd: Boolean
    ): String {
        if (byteArray.size == 0) {
            return ""
        }
        // Without trimming, the bytes are decoded as they are.
        if (!removeInvalidAtEnd && !removeInvalidAtBegin) {
            return String(byteArray, US_ASCII)
        }
        val byteArrayList = ArrayList<Byte>()
        for (item in byteArray) {
            byteArrayList.add(item)
        }
        // Bytes are signed, so values 0x80 to 0xFF are negative and are trimmed along with control
        // bytes below 32 and DEL (127). For example, 0A 48 49 7F with both flags set gives "HI".
        if (removeInvalidAtBegin) {
            while (byteArrayList.size > 0 &&
                (byteArrayList[0] < 32 || byteArrayList[0] == 127.toByte()) ){
                byteArrayList.removeAt(0)
            }
        }
        if (removeInvalidAtEnd) {
            while (byteArrayList.size > 0 && (byteArrayList[byteArrayList.size - 1] < 32 ||
                    byteArrayList[byteArrayList.size - 1] == 127.toByte())) {
                byteArrayList.removeAt(byteArrayList.size - 1)
            }
        }
        val bytesCut = ByteArray(byteArrayList.size)
        var i = 0
        for (item in byteArrayList) {
            bytesCut[i] = item
            i++
        }
        Timber.d("Process XKL decoder processString value ${String(bytesCut, US_ASCII)}")
        return String(bytesCut, US_ASCII)
    }

    fun readLegacyString(): String {
        // Needs the length byte plus at least one byte of string data.
        if (mBuffer.size < 2) {
            throw PacketException("Not enough bytes to read legacy string")
        }
        // The first byte holds the string length
        val stringLength = readByte().toInt() and 0xFF
        val bytes = readBytes(stringLength)
        // Discard the last byte which is the terminating null
        return String(bytes, 0, (stringLength - 1).coerceIn(0, bytes.size), US_ASCII)
    }

    fun readRequestType(): XklPacketType {
        return readType(Endianness.BIG)
    }

    fun readResponseType(): XklPacketType {
        return readType(Endianness.LITTLE)
    }

    private fun readType(endianness: Endianness): XklPacketType {
        if (mBuffer.size < 2) {
            // Unlike peekType, a short buffer yields UNKNOWN here and nothing is consumed.
            return XklPacketType.UNKNOWN
        }

        // For the bytes 01 02, LITTLE gives 0x0201 and BIG gives 0x0102.
        val value: Short = if (endianness == Endianness.LITTLE) mBuffer.readShortLe() else mBuffer.readShort()
        Timber.d("Process XKL decoder is value $value")
        return XklPacketType.forValue(value.toInt())
    }

    fun readResponseStatus(): XklResponseStatus {
        if (mBuffer.size < 1) {
            throw PacketException("Not enough bytes to read response status")
        }
        return XklResponseStatus.fromId(readByte())
    }

    fun readShort(): Int {
        // The masks stop sign extension of the first byte, so the result is unsigned: FF 10 gives
        // 0xFF10, which is 65296.
        val value = ((mBuffer.readByte().toInt() shl 8) and 0xFF00) or (mBuffer.readByte().toInt() and 0xFF)
        Timber.d("Process XKL read Short $value")
        return value
    }

    fun peekRequestType(): XklPacketType {
        return peekType(Endianness.BIG)
    }

    fun peekResponseType(): XklPacketType {
        return peekType(Endianness.LITTLE)
    }

    private fun peekType(endianness: Endianness): XklPacketType {

        if (mBuffer.size < 2) {
            throw PacketException("Not enough bytes to peek packet type")
        }
        // Reads by index without consuming, so a following readRequestType or readResponseType
        // sees the same two bytes. The byte at index 1 is passed to the Bytes helpers first.
        val byte0 = mBuffer[1]
        val byte1 = mBuffer[0]

        Timber.d("Process XKL Peek Type ")
        return XklPacketType.forValue(if (endianness == Endianness.LITTLE) Bytes.asShortLe(byte0, byte1) else Bytes.asShort(byte0, byte1))
    }

    fun size(): Int {
        Timber.d("Process XKl size ${mBuffer.size.toInt()}")
        return mBuffer.size.toInt()
    }

    /**
     * The loop index starts at 1 and stops before the last index, so the frame bytes are never
     * copied. Each 0xCC is dropped, and the byte after it is copied literally: AA 01 CC xx 02 BB
     * yields 01 xx 02 when xx is an escapable value.
     */
    private fun writeBuffer(payload: ByteArray): Buffer {
        val writeBuffer = Buffer()
        var k = 1
        while (k < payload.size - 1) {
            if (payload[k] == 0xCC.toByte()) {
                writeEscapedByte(writeBuffer, payload, k)
                // We explicitly increment of an extra byte as we have read the escape char and the value
                k++
            } else {
                writeBuffer.writeByte(payload[k].toInt())
            }
            k++
        }
        return writeBuffer
    }

    private fun writeEscapedByte(writeBuffer: Buffer, payload: ByteArray, k: Int) {
        // Verify you can unescape byte
        checkEscapeSequence(payload, k)
        writeBuffer.writeByte(payload[k + 1].toInt())
    }

    private fun checkStartOfPacket(payload: ByteArray) {
        if (payload[0] != 0xAA.toByte()) {
            throw PacketException("Expecting start of packet byte ")
        }
    }

    private fun checkEndOfPacket(payload: ByteArray) {
        val end = payload.size - 1
        if (payload[end] != 0xBB.toByte()) {
            throw PacketException("Expecting end of packet byte -69, got ${payload[end]}")
        }
    }

    private fun checkEscapeSequence(payload: ByteArray, k: Int) {
        if (!hasEnoughBytesForEscapedByte(payload, k)) {
            throw PacketException("Not enough bytes left to unescape byte")
        }
        val next = payload[k + 1]
        // An escape byte must be followed by a value that the encoder would have escaped; anything
        // else is rejected.
        if (!isEscapableValue(next)) {
            throw PacketException("Expecting an escapable value following escape byte -52, got $next")
        }
    }

    private fun hasEnoughBytesForEscapedByte(packet: ByteArray, index: Int): Boolean {
        // There must be at least one byte before the end of packet and 2 bytes to include the escaped
        // byte. For example is the received bytes are (AA XX CC 77 BB), index will be pointing at
        // 'CC' with XX a valid byte Index is at most 3 if this is an escaped byte, accessing the
        // next byte requires index+1 < end of packet byte which requires packet.size > index + 2
        // (+1 will already be covered).
        return packet.size > index + 2
    }

    fun cloneBytes(): ByteArray {
        // Reads from a copy, so the decoder's own position is unchanged.
        val array = mBuffer.clone().readByteArray()
        return array
    }

    fun readHexString(byteCount: Int): String {
        val bytes = readBytes(byteCount)
        val hexString = StringBuilder()
        for (b in bytes) {
            // A Byte formatted with %02X always gives two uppercase digits, so 0xFF becomes "FF"
            // rather than a negative number.
            hexString.append(String.format("%02X", b))
        }
        Timber.d("Process XKl readHexString $hexString")
        return hexString.toString()
    }

    @JvmOverloads
    fun readHexLong(byteCount: Int = mBuffer.size.toInt()): Long {
        val hexString = readHexString(byteCount)
        return if (hexString == padLeftSpaces("0", byteCount)) {
            // don't parse as this will throw NumberFormatException
            0
        } else hexString.toLong(16)
    }

    fun readBytesAsString(byteCount: Int, removeZerosAtEnd: Boolean): String {
        val bytes = readBytes(byteCount)
        return if (removeZerosAtEnd) {
            val fixedBytes = ArrayList<Byte>()
            for (byte in bytes) {
                // Every zero byte is dropped wherever it sits, not just trailing ones: 41 00 42 00
                // gives "AB".
                if (byte != 0x00.toByte()) {
                    fixedBytes.add(byte)
                }
            }
            String(fixedBytes.toByteArray(), US_ASCII)
        } else {
            String(bytes, US_ASCII)
        }
    }

    private fun padLeftSpaces(str: String, n: Int): String {
        // Builds a pattern such as "%1$5s", which right-aligns str in a field n characters wide.
        return String.format("%1$" + n + "s", str)
    }

}
