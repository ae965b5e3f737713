/*
 * Sends a GFS_SPACE type followed by one zero data byte, and completes with a fresh model whose
 * space field is a hex long read from the GFS_SPACE reply. The request model is never read, so a
 * null request still builds.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.GfsSpaceResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

internal class GfsSpaceCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, GfsSpaceResModel>(connectionManager) {

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val enc = PacketEncoder()
            .writeType(CommandType.GFS_SPACE)
            .writeByte(0x00.toByte())

        val dPackets = enc.encode()

        addRequestData(dPackets.payload)
    }

    override val emptyResponse = GfsSpaceResModel()

    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)
        // Only a GFS_SPACE reply completes this command. Other types are ignored, so the command
        // waits on.
        when (responseType) {
            CommandType.GFS_SPACE -> {

                val model = GfsSpaceResModel()
                // readHexLong is given no length here, so how many bytes it consumes is left to
                // the decoder. The read happens after the base class has handled the packet.
                model.space = decoder.readHexLong()
                commandCompleted(model)
            }
            else -> {
            }
        }
    }
}
