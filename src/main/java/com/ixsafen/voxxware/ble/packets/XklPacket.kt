/*
 * Wraps a raw payload and prints it as hex. The companion repeats the framing constants as Byte
 * values and offers factories for the Xkl encoder and decoder.
 */
package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

class XklPacket(val payload: ByteArray) {


    override fun toString(): String {
        var bytesToHex = Bytes.bytesToHex(payload)
        return bytesToHex
    }

    companion object {
        const val START_OF_PACKET: Byte = 0xAA.toByte()
        const val END_OF_PACKET: Byte = 0xBB.toByte()
        const val DATA_ESCAPE_SEQUENCE: Byte = 0xCC.toByte()

        const val END_OF_STRING: Byte = 0x00

        /**
         * Matches the three framing markers; the constants are already Byte, so no conversion is
         * needed.
         */
        fun isEscapableValue(value: Byte): Boolean {
            return value == START_OF_PACKET ||value == DATA_ESCAPE_SEQUENCE||value == END_OF_PACKET
        }

        fun encoder(): XklPacketEncoder {
            return XklPacketEncoder()
        }

        fun decoder(payload: ByteArray): XklPacketDecoder {
            return XklPacketDecoder(payload)
        }
    }
}
