/*
 * Sends a single HARD_RESET packet with no payload; the command is declared ONE_WAY and has no
 * packetReceived handler, so EmptyResModel only fills the response type.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType

class HardResetCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    override val emptyResponse: EmptyResModel = EmptyResModel()

    /**
     * ONE_WAY marks this command as not waiting for a reply packet.
     */
    override val mCommandDirection: CommandDirection
        get() = CommandDirection.ONE_WAY

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder().writeType(CommandType.HARD_RESET).encode().payload)
    }
}
