/*
 * Sends the allow-user-pairing request as a one-way command. Its encoded packet carries only the
 * ALLOW_USER_PAIRING type, with no request fields and no reply parsing.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType

internal class AllowUserPairingCommand(connectionManager: BluetoothConnectionManager)
    : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {
    override val mCommandDirection = CommandDirection.ONE_WAY
    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val enc = PacketEncoder()
            .writeType(CommandType.ALLOW_USER_PAIRING)

        // encode() packs the type-only message, and only its payload is passed to addRequestData.
        val dPackets = enc.encode()

        addRequestData(dPackets.payload)
    }
}
