/*
 * Encodes a BLE_DONE packet with no body and queues its payload as a one-way command. The request
 * model is ignored, and no reply is parsed here.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType

internal class BleDoneCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    /**
     * Marked ONE_WAY; with no packetReceived override, EmptyResModel is the only response type
     * this class provides.
     */
    override val mCommandDirection = CommandDirection.ONE_WAY
    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val enc = PacketEncoder()
            .writeType(CommandType.BLE_DONE)
        addRequestData(enc.encode().payload)
    }
}
