/*
 * Asks the device for a file-system space figure. The request is GFS_TOTAL followed by one zero
 * byte, and the reply is read into GfsTotalResModel.space.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.GfsTotalResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

internal class GfsTotalCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, GfsTotalResModel>(connectionManager) {

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val enc = PacketEncoder()
            .writeType(CommandType.GFS_TOTAL)
            .writeByte(0x00.toByte())

        val dPackets = enc.encode()

        addRequestData(dPackets.payload)
    }

    override val emptyResponse = GfsTotalResModel()

    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            // GFS_TOTAL and GFS_SPACE replies are parsed the same way: readHexLong with its
            // default width gives space, and the command completes on the first such packet. All
            // other response types are ignored.
            CommandType.GFS_TOTAL, CommandType.GFS_SPACE -> {

                val model = GfsTotalResModel()
                model.space = decoder.readHexLong()
                commandCompleted(model)
            }
            else -> {
            }
        }
    }
}
