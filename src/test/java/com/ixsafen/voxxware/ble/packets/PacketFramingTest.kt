package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.protocol.Payload
import com.ixsafen.voxxware.enumerators.CommandType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Control packets: AA, type, body, BB, with AA/BB/CC in between escaped by CC. */
class PacketFramingTest {

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun encoderEscapesFrameBytesAndDecoderRestoresThem() {
        val body = bytes(0x01, 0xAA, 0xBB, 0xCC, 0x00)
        val packet = PacketEncoder().writeType(CommandType.WHITELIST_NAME1).writeBytes(body).encode().payload
        assertArrayEquals(bytes(0xAA, 0x08, 0x03, 0x01, 0xCC, 0xAA, 0xCC, 0xBB, 0xCC, 0xCC, 0x00, 0xBB), packet)

        // Requests carry the type high byte first, replies low byte first.
        val request = PacketDecoder(packet)
        assertEquals(CommandType.WHITELIST_NAME1, request.readRequestType())
        assertArrayEquals(body, request.readBytes())
        assertEquals(CommandType.WHITELIST_NAME1, PacketDecoder(bytes(0xAA, 0x03, 0x08, 0xBB)).readResponseType())
        // FF FF is BLE_DONE, not an unknown packet.
        assertEquals(CommandType.BLE_DONE, PacketDecoder(bytes(0xAA, 0xFF, 0xFF, 0xBB)).readRequestType())
    }

    @Test
    fun payloadJoinsChunksUntilAnUnescapedEndByte() {
        val payload = Payload()
        // The first chunk ends on an escaped BB, which is data.
        payload.addData(bytes(0xAA, 0x0F, 0x08, 0x01, 0xCC, 0xBB))
        assertFalse(payload.isEndOfPacket)
        // An escaped CC, then the end byte.
        payload.addData(bytes(0xCC, 0xCC, 0xBB))
        assertTrue(payload.isEndOfPacket)
        payload.addData(bytes(0x77))
        val reply = PacketDecoder(payload.toByteArray())
        assertEquals(CommandType.WHITELIST_ROWDATAS, reply.readResponseType())
        assertArrayEquals(bytes(0x01, 0xBB, 0xCC), reply.readBytes())

        // A chunk that starts with AA drops an unfinished packet, unless it follows an escape.
        payload.clear()
        payload.addData(bytes(0xAA, 0x00))
        payload.addData(bytes(0xAA, 0x00, 0x00, 0xCC))
        payload.addData(bytes(0xAA, 0xBB))
        assertTrue(payload.isEndOfPacket)
        assertArrayEquals(bytes(0xAA, 0x00, 0x00, 0xCC, 0xAA, 0xBB), payload.toByteArray())
        assertArrayEquals(bytes(0xAA), PacketDecoder(payload.toByteArray()).apply { readResponseType() }.readBytes())
    }

    @Test
    fun decoderRefusesBrokenPackets() {
        assertThrows(PacketException::class.java) { PacketDecoder(bytes(0x00, 0x00, 0x00, 0xBB)) }
        assertThrows(PacketException::class.java) { PacketDecoder(bytes(0xAA, 0x00, 0x00, 0x00)) }
        // An escape must be followed by a frame byte.
        assertThrows(PacketException::class.java) { PacketDecoder(bytes(0xAA, 0x00, 0x00, 0xCC, 0x01, 0xBB)) }
        assertThrows(PacketException::class.java) { PacketDecoder(bytes(0xAA, 0x00, 0x00, 0xCC, 0xBB)) }
        // Too short for a type, or for one more byte.
        assertThrows(PacketException::class.java) { PacketDecoder(bytes(0xAA, 0x00, 0xBB)).readResponseType() }
        assertThrows(PacketException::class.java) { PacketDecoder(bytes(0xAA, 0x00, 0x00, 0xBB)).apply { readResponseType() }.readByte() }
    }
}
