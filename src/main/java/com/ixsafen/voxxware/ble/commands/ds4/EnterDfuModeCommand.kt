/*
 * Sends a fixed three-byte request to enter DFU mode. It returns an empty response model and
 * declares the command one-way.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandDirection

class EnterDfuModeCommand(connectionManager: BluetoothConnectionManager) :
        BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    /**
     * Marked one-way, and unlike the other commands here it has no packetReceived handling.
     */
    override val mCommandDirection: CommandDirection
        get() = CommandDirection.ONE_WAY

    override fun buildRequestData(reqModel: EmptyReqModel?) {

        // fixed raw request bytes that switch the device into DFU mode
        addRequestData(PacketEncoder()
                .writeRaw(0x0B.toByte())
                .writeRaw(0x01.toByte())
                .writeRaw(0x00.toByte())
                .encode().payload)

    }

    override val emptyResponse: EmptyResModel = EmptyResModel()

}
