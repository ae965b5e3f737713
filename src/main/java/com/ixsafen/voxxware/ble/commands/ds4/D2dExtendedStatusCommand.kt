/*
 * Runs the same forward, acknowledge and receive exchange as the other D2D commands, but directly
 * on the command base class. It does so because the reply is parsed from the whole remaining
 * payload instead of a single value. The request is D2D_FORWARD followed by the
 * REQ_EXTENDED_STATUS id. An acknowledgement packet only updates the command state. A D2D_RECEIVE
 * packet completes the command only when its type byte equals SET_EXTENDED_STATUS.
 * D2dExtendedStatusResModel.fromBytes then builds the result from the payload and the copied
 * bytes.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2dExtendedStatusResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageDecoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber

class D2dExtendedStatusCommand(connectionManager: BluetoothConnectionManager)
    : BluetoothCommandBase<EmptyReqModel, D2dExtendedStatusResModel>(connectionManager) {

    override val emptyResponse = D2dExtendedStatusResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {

        addRequestData(PacketEncoder()
                .writeType(CommandType.D2D_FORWARD)
                .writeRaw(D2dReqMessageType.REQ_EXTENDED_STATUS.id.toByte())
                .encode().payload)

    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.D2D_RECEIVE -> {
                Timber.d("D2D_RECEIVE")
                // The copy is taken before the type byte is read, and the model keeps it alongside
                // the parsed payload.
                val clonedData = decoder.cloneBytes()
                Timber.d(Bytes.printableBytes(clonedData))
                val messageTypeByte = decoder.readByte()
                // Any other message type is dropped, and the command keeps waiting for a matching
                // reply.
                if (messageTypeByte == D2dResMessageType.SET_EXTENDED_STATUS.id.toByte()) {
                    // Takes the bytes that follow the message-type byte.
                    val payload = decoder.readBytes()
                    D2DMessageDecoder.decode(payload)
                    commandCompleted(D2dExtendedStatusResModel.fromBytes(payload, clonedData))
                }
            }
            else -> {}
        }
    }

}
