package com.ixsafen.voxxware.ble.protocol.d2d

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.enumerators.D2DResponseMessageType
import com.ixsafen.voxxware.enumerators.D2DStatusMessageType
import timber.log.Timber
import java.io.EOFException

object D2DMessageDecoder {

    /**
     * Decode the contents of the packet into one of the D2DStatusMessage, D2DExtendedStatusMessage or an D2DGenericMessage.
     *
     * @param decoder   used to decode the packet and extract the D2D message
     * @return the decoded message
     */
    @Throws(PacketException::class, EOFException::class)
    fun decode(decoder: XklPacketDecoder): D2DMessage<*>? {
        val typeId = decoder.readByte()
        val messageType = decodeMessageType(typeId)

        // An unknown type id returns null after consuming only that one byte.
        return if (messageType != null) {
            // messageByteCount counts the type byte that was already read, so the payload is one
            // byte shorter.
            D2DMessageFactory.create(messageType, decoder.readBytes(messageType.messageByteCount - 1))
        }
        else {
            Timber.d("Unable to determined D2D message type from id [%s].", Bytes.byteToHex(typeId))
            null
        }
    }


    /**
     * Decode the contents of the packet into one of the D2DStatusMessage, D2DExtendedStatusMessage or an D2DGenericMessage.
     *
     * @param payload   byte array which can potentially be decoded into a [D2DMessage].
     * @return the decoded message
     */
    fun decode(payload: ByteArray): D2DMessage<*>? = if (Bytes.isEmpty(payload)) {
        Timber.d("Payload is empty, impossible to decode D2DMessage.")
        null

    } else {
        // The first byte is the type id, and the bytes after it form the payload.
        val messageType = decodeMessageType(payload[0])
        if (messageType != null) {
            // A payload of one byte passes on an empty array. From two bytes on, everything
            // after the type byte is copied.
            if (payload.size > 1) {
                D2DMessageFactory.create(messageType, payload.copyOfRange(1, payload.size))
            } else {
                D2DMessageFactory.create(messageType, Bytes.EMPTY)
            }
        } else {
            Timber.d("Unable to determined D2D message type from id [%s].", Bytes.byteToHex(payload[0]))
            null
        }
    }


    /**
     * Retrieve the family of message by searching in both [D2DResponseMessageType] and [D2DStatusMessageType].
     *
     * @param messageTypeId unique identifier for a message type
     * @return a message type, either [D2DResponseMessageType] or [D2DStatusMessageType].
     */
    private fun decodeMessageType(messageTypeId: Byte) =
            D2DResponseMessageType.fromId(messageTypeId) ?: D2DStatusMessageType.fromId(messageTypeId) as D2DMessageType?
}
