/*
 * Asks for an RPM reading by wrapping the REQ_RPM message id in a D2D_FORWARD packet. The exchange
 * has two steps: a D2D_FORWARD_AKN reply records the acknowledgement, then a D2D_RECEIVE reply is
 * logged and completes the command.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.RpmResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import timber.log.Timber

class RpmCommand(connectionManager: BluetoothConnectionManager):
    BluetoothCommandBase<EmptyReqModel, RpmResModel>(connectionManager) {
    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeRaw(D2dReqMessageType.REQ_RPM.id.toByte())
            .encode()
            .payload)
    }

    override val hasAcknowledge: Boolean = true
    override val emptyResponse: RpmResModel = RpmResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when(responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            // Nothing is read from the decoder in this branch, so completion does not depend on
            // what the reply contains.
            CommandType.D2D_RECEIVE -> {
                Timber.d("D2D_RECEIVE")
                commandCompleted()
            }
            else -> {}
        }
    }
}
