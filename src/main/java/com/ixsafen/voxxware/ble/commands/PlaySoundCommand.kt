/*
 * Builds one PLAY_SOUND packet carrying a single position byte and completes when a PLAY_SOUND
 * reply comes back; other replies are ignored.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.PlaySoundReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

class PlaySoundCommand(connectionManager: BluetoothConnectionManager):
    BluetoothCommandBase<PlaySoundReqModel, EmptyResModel>(connectionManager) {
    override val emptyResponse: EmptyResModel = EmptyResModel()

    override fun buildRequestData(reqModel: PlaySoundReqModel?) {
        // A null model fails at once with NullPointerException, because the packet needs the
        // position.
        if(reqModel==null)
            throw NullPointerException("reqModel cannot be null")
        val packet = PacketEncoder()
            .writeType(CommandType.PLAY_SOUND)
            .writeByte(reqModel.position.toByte())
            .encode()
        addRequestData(packet.payload)
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when(responseType) {
            CommandType.PLAY_SOUND -> commandCompleted()
            else -> {}
        }
    }

}
