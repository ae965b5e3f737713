/*
 * Deletes a file-system path on the device. buildRequestData sends GFS_DEL with the request path
 * as its data, and packetReceived reads the one-byte status from the GFS_DEL reply. A zero status
 * completes the command. Any other value either fails with GfsException or still completes,
 * depending on shouldFailOnError, which the two-argument constructor sets.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.GfsException
import com.ixsafen.voxxware.ble.models.req.GfsDelReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

internal class GfsDelCommand : BluetoothCommandBase<GfsDelReqModel, EmptyResModel> {

    /**
     * Defaults to true, so a command built with the single-argument constructor reports a nonzero
     * delete status as an error.
     */
    var shouldFailOnError = true

    constructor(connectionManager: BluetoothConnectionManager) : super(connectionManager)

    constructor(connectionManager: BluetoothConnectionManager, shouldFailOnError: Boolean) : this(connectionManager) {
        this.shouldFailOnError = shouldFailOnError
    }

    override fun buildRequestData(reqModel: GfsDelReqModel?) {
        // Clears requestData first so a rebuild does not carry an earlier payload. A null reqModel
        // throws at the !! below.
        requestData.clear()

        val enc = PacketEncoder()
            .writeType(CommandType.GFS_DEL)

        val dPackets = enc.writeStringForData(reqModel!!.path).encode()
        addRequestData(dPackets.payload)
    }

    override val emptyResponse = EmptyResModel()

    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.GFS_DEL -> {
                val r = decoder.readByte()
                if (r == 0.toByte()) {
                    commandCompleted()
                } else {
                    if (shouldFailOnError)
                        notifyError(GfsException())
                    else
                        commandCompleted()
                }
            }
            else -> {
            }
        }
    }
}
