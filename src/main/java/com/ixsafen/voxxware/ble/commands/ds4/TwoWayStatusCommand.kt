/*
 * Requests a DS4's two-way status by forwarding one REQ_2WAY_STATUS message byte inside a
 * D2D_FORWARD packet, then waits for two replies. A D2D_FORWARD_AKN only moves the command to
 * ACKNOWLEDGE_RECEIVED. The command completes when a D2D_RECEIVE arrives whose first byte is
 * SET_2WAY_STATUS, and its data is turned into a D2d2WayStatusResModel.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2d2WayStatusResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

import timber.log.Timber

/**
 * Get two way status of a DS4
 */
class TwoWayStatusCommand(bleConnectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, D2d2WayStatusResModel>(bleConnectionManager) {

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val packet = PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeRaw(D2dReqMessageType.REQ_2WAY_STATUS.id.toByte())
            .encode()

        addRequestData(packet.payload)
    }

    override val emptyResponse = D2d2WayStatusResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.D2D_RECEIVE -> {
                Timber.d("APP D2D_RECEIVE")
                // Copied before any read so the full payload, including the message type byte, is
                // logged and also passed to fromBytes alongside the parsed data.
                val bytes = decoder.cloneBytes()

                Timber.d(Bytes.printableBytes(bytes))

                val messageType = decoder.readByte()

                // A D2D_RECEIVE with any other message type is dropped and the command keeps
                // waiting.
                if (messageType == D2dResMessageType.SET_2WAY_STATUS.id.toByte()) {
                    val data = decoder.readBytes()
                    commandCompleted(D2d2WayStatusResModel.fromBytes(data, bytes))
                }
            }
            else -> {}
        }
    }
}
