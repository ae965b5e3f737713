/*
 * Turns a list of named entries into one NVFS_WR request packet per entry, each queued with
 * addRequestData, and tracks the device's replies. Every packet starts with the NVFS_WR type and
 * the entry name. The isDs4 flag chooses how the body is written: through writeData, or through
 * writeBytes and writeStringForData. In packetReceived, after the base handling, an
 * acknowledgement sets the state to ACKNOWLEDGE_RECEIVED, a completion reply finishes the command,
 * and an error reply reports the raw bytes it received.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.InvalidClassException

class NvfsWriteCommand(
    connectionManager: BluetoothConnectionManager,
    private val isDs4: Boolean = false
): BluetoothCommandBase<NvfsWriteReqModel, EmptyResModel>(connectionManager) {

    override fun buildRequestData(reqModel: NvfsWriteReqModel?) {

        // Rejects a null model or an empty data list before anything is queued, so a write never
        // goes out with no entries.
        if(reqModel==null || reqModel.data.isEmpty()) throw InvalidClassException("reqModel should not be null or empty")
        reqModel.data.forEach {
            if(isDs4) {
                // byteArrayValue wins over value when both are set. A null value is sent as zero
                // bytes. US_ASCII encoding turns any non-ASCII character into '?', so "ok" becomes
                // the two bytes 0x6F 0x6B.
                val packet = if(it.byteArrayValue!=null)
                    PacketEncoder()
                        .writeType(CommandType.NVFS_WR)
                        .writeString(it.name)
                        .writeData(it.byteArrayValue!!)
                else
                    PacketEncoder()
                        .writeType(CommandType.NVFS_WR)
                        .writeString(it.name)
                        .writeData((it.value ?: "").toByteArray(charset = Charsets.US_ASCII))
                addRequestData(packet.encode().payload)
            } else {
                // Same choice of body as above, but raw bytes go through writeBytes and text is
                // handed to writeStringForData without encoding it first.
                val packet = if(it.byteArrayValue!=null)
                    PacketEncoder()
                        .writeType(CommandType.NVFS_WR)
                        .writeString(it.name)
                        .writeBytes(it.byteArrayValue!!)
                else
                    PacketEncoder()
                        .writeType(CommandType.NVFS_WR)
                        .writeString(it.name)
                        .writeStringForData((it.value ?: ""))
                addRequestData(packet.encode().payload)
            }
        }
    }

    override val hasAcknowledge: Boolean = true
    override val emptyResponse: EmptyResModel = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when(responseType) {
            CommandType.NVFS_WR_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.NVFS_WR_COMPLETE -> commandCompleted()
            CommandType.NVFS_WR_ERROR -> notifyError(BluetoothCommandErrorException(responseType, originalData))
            else -> {}
        }
    }
}
