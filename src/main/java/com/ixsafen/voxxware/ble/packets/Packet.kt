/*
 * Holds a framed byte payload, together with the shared framing bytes: start, end and escape
 * markers, plus a zero string terminator.
 */
package com.ixsafen.voxxware.ble.packets

class Packet(payload: ByteArray) {
    val payload: ByteArray

    init {
        this.payload = payload
    }

    companion object {
        const val START_OF_PACKET = 0xAA
        const val END_OF_PACKET = 0xBB
        const val DATA_ESCAPE_SEQUENCE = 0xCC

        const val END_OF_STRING = 0x00

        /**
         * True only for the three framing markers, which must be escaped inside a frame.
         */
        fun isEscapableValue(value: Byte): Boolean {
            return value == START_OF_PACKET.toByte()||value == DATA_ESCAPE_SEQUENCE.toByte()||value == END_OF_PACKET.toByte()
        }
    }
}
