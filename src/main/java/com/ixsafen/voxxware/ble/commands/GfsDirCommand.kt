/*
 * Lists a directory on the device. buildRequestData clears the shared responseModel and sends
 * GFS_DIR with the path, then each GFS_DIR reply adds one entry to that model. A reply whose
 * original data is shorter than 8 bytes ends the listing and completes with every entry gathered
 * so far. Because one responseModel is reused across packets, it must not be replaced mid-listing.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.GfsDirReqModel
import com.ixsafen.voxxware.ble.models.res.GfsDirResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

internal class GfsDirCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<GfsDirReqModel, GfsDirResModel>(connectionManager) {
    private val responseModel = GfsDirResModel()

    override val receivingTimeout: Long = 7L

    override fun buildRequestData(reqModel: GfsDirReqModel?) {
        // Emptied on each build so a reused command does not return entries from an earlier
        // listing.
        responseModel.dirItems.clear()
        val enc = PacketEncoder()
            .writeType(CommandType.GFS_DIR)

        val dPackets = enc.writeStringForData(reqModel!!.path).encode()

        addRequestData(dPackets.payload)
    }

    override val emptyResponse = GfsDirResModel()

    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.GFS_DIR -> {
                // Example: a 6-byte GFS_DIR packet completes with the collected items, while a
                // packet of 8 or more bytes is parsed as one more entry.
                if (responseType == CommandType.GFS_DIR && originalData.size < 8) {
                    commandCompleted(responseModel)
                } else {
                    try {
                        val dirItem = GfsDirResModel.DirItem()
                        // Each entry packet holds a four-byte size followed by the name, read
                        // without a length field. A parse failure goes to notifyError, and no item
                        // is added.
                        dirItem.size = decoder.readHexLong(4)
                        dirItem.name = decoder.readDataAsStringWithNoLength()
                        responseModel.dirItems.add(dirItem)
                    } catch (e: Throwable) {
                        notifyError(e)
                    }
                }
            }
            else -> {
            }
        }
    }
}
