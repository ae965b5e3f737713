/*
 * Builds a GFS write as a queue of packets: one initialization packet carrying the path and
 * optional signature bytes, the file data cut into 256-byte GFS_WRITEDATA packets, and one empty
 * GFS_WRITEDATA packet marking the end. The command declares an acknowledge and waiting between
 * sends, and each reply handled here calls finishedSendingPacket. A GFS_WRITE reply with status
 * zero marks the acknowledge; each GFS_WRITEDATA reply is counted. When the count reaches the
 * queued total, the status byte of that last reply decides between completion and a GfsException.
 * buildRequestData resets both counters, so it must run before any reply for a new write arrives.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.GfsException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.GfsWriteReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import timber.log.Timber
import java.io.EOFException

class GfsWriteCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<GfsWriteReqModel, EmptyResModel>(connectionManager) {

    /**
     * Number of GFS_WRITEDATA packets queued, terminator included; e.g. 600 bytes give chunks of
     * 256, 256 and 88, so this becomes 3 + 1 = 4.
     */
    private var totalChuncks = 0
    /**
     * GFS_WRITEDATA replies counted so far; when it equals totalChuncks, the current reply belongs
     * to the end-of-data packet.
     */
    private var totalChuncksSent = 0

    override val hasAcknowledge: Boolean
        get() = true
    override val shouldWaitBeforeSendMore: Boolean
        get() = true
    override val receivingTimeout: Long
        get() = 5
    override val sendingTimeout: Long
        get() = 1200
    override val emptyResponse: EmptyResModel = EmptyResModel()

    override fun buildRequestData(reqModel: GfsWriteReqModel?) {

        // Clearing first stops packets from an earlier build from being queued again with the new
        // ones.
        requestData.clear()

        // The request is dereferenced with !!, so a null request throws here before anything is
        // queued.
        val initialization = PacketEncoder().writeType(CommandType.GFS_WRITE)
            .writeString(reqModel!!.path)

        // Signature bytes are appended only when present, so with no signature the first packet
        // holds just the type and the path.
        if (reqModel.signatureData.isNotEmpty()) {
            initialization.writeBytes(reqModel.signatureData.toByteArray())
        }

        addRequestData(initialization.encode().payload)

        // Empty fileData yields no chunks, so only the terminator is sent and totalChuncks ends up
        // as 1.
        val chunks = reqModel.fileData.chunked(256)

        // The extra one counts the end-of-data packet added after the loop.
        totalChuncks = chunks.size + 1
        totalChuncksSent = 0

        for (chunk in chunks) {
            addRequestData(PacketEncoder().writeType(CommandType.GFS_WRITEDATA).writeBytes(chunk.toByteArray()).encode().payload)
        }

        // Add an empty packet which will indicate end of data
        addRequestData(PacketEncoder().writeType(CommandType.GFS_WRITEDATA).encode().payload)

        Timber.d("Total Packets: %s", requestData.size)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {

            CommandType.GFS_WRITE -> {

                // A zero status accepts the write; any other value becomes the GfsException error
                // code.
                val result = decoder.readHexLong()

                if (result == 0L) {
                    commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
                    finishedSendingPacket()
                } else {
                    notifyError(GfsException(errorCode = result.toInt()))
                }
            }

            CommandType.GFS_WRITEDATA -> {

                Timber.d("GfsWrite packetReceived - TotalChuncks: %s TotalChuncksSent: %s", totalChuncks, totalChuncksSent)

                // Every data reply is counted whatever it holds, but only the reply to the final
                // packet is read for a status byte.
                finishedSendingPacket()

                totalChuncksSent += 1

                try {
                    // A failed status read, such as an EOFException on a short reply, is caught
                    // and passed to notifyError instead of leaving packetReceived.
                    if (totalChuncks == totalChuncksSent) {

                        val result = decoder.readByte()

                        if (result.toInt() == 0) {
                            commandCompleted()
                        } else {
                            notifyError(GfsException(errorCode = result.toInt()))
                        }
                    }
                } catch (e: Throwable) {
                    notifyError(e)
                }
            }

            else -> {}
        }
    }
}
