/*
 * Base for commands that forward a one-byte request and wait for a matching reply.
 * buildRequestData writes D2D_FORWARD plus the id of the subclass's d2dReqType. packetReceived
 * first lets the base class handle the packet. It then marks the command acknowledged on
 * D2D_FORWARD_AKN. On D2D_RECEIVE it reads the message-type byte and passes only a d2dResType
 * match to processD2dPacket, whose model completes the command. Subclasses supply both message
 * types and the parsing.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.ResInterface
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber

abstract class D2dBasicCommand<RES : ResInterface>(connectionManager: BluetoothConnectionManager) :
        BluetoothCommandBase<EmptyReqModel, RES>(connectionManager) {

    override fun buildRequestData(reqModel: EmptyReqModel?) {

        addRequestData(PacketEncoder()
                .writeType(CommandType.D2D_FORWARD)
                .writeRaw(d2dReqType.id.toByte())
                .encode().payload)

    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.D2D_RECEIVE -> {
                Timber.d("D2D_RECEIVE")
                // The copy is taken before the message-type byte is read, so subclasses can index
                // into it independently of the decoder.
                val clonedData = decoder.cloneBytes()
                Timber.d(Bytes.printableBytes(clonedData))
                val messageTypeByte = decoder.readByte()
                // A reply with any other message type is dropped, and the command keeps waiting.
                if (messageTypeByte == d2dResType.id.toByte()) {
                    commandCompleted(processD2dPacket(decoder, clonedData, originalData))
                }
            }
            else -> {}
        }
    }

    abstract val d2dReqType: D2dReqMessageType
    abstract val d2dResType: D2dResMessageType
    /**
     * Called with the decoder already past the message-type byte, so the first read returns the
     * value field.
     */
    abstract fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): RES
}
