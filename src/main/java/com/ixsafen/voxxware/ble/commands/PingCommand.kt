/*
 * Sends a single PING packet with no body and finishes when the device answers with a PING reply;
 * any other reply type is ignored.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

class PingCommand(connectionManager: BluetoothConnectionManager):
    BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {
    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // Clearing first means that rebuilding leaves exactly one PING packet queued instead of
        // appending another.
        requestData.clear()
        addRequestData(PacketEncoder()
            .writeType(CommandType.PING)
            .encode().payload)
    }

    override val emptyResponse: EmptyResModel = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when(responseType) {
            // No acknowledgement step is declared here, so the PING reply alone completes the
            // command.
            CommandType.PING -> commandCompleted()
            else -> {}
        }
    }
}
