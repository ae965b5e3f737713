/*
 * Sends a channel-info request for a sensor as a FORWARD_MP packet and turns the RESPONSE_MP reply
 * into a ChannelInfoResModel holding the channel number and a trimmed name. buildRequestData must
 * run first so that the encoded request is queued through addRequestData. packetReceived then
 * fills the one shared responseModel and ends the command with either commandCompleted or
 * notifyError. A reply of any other type, one that is too short, or one that echoes a different
 * command byte is reported as a BluetoothCommandErrorException carrying the raw bytes.
 */
package com.ixsafen.voxxware.ble.commands.sensors

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.sensors.ChannelInfoReqModel
import com.ixsafen.voxxware.ble.models.res.sensors.ChannelInfoResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.SensorRequestEnum
import java.io.EOFException
import java.io.InvalidClassException
import timber.log.Timber

class ChannelInfoCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<ChannelInfoReqModel, ChannelInfoResModel>(connectionManager) {

    private var requestModel: ChannelInfoReqModel? = null
    /**
     * One instance is reused for every reply to this command, so each packet overwrites the fields
     * set by the previous one.
     */
    private val responseModel = ChannelInfoResModel()
    var payload: String = ""
    var receivedPayload: String = ""
    override val emptyResponse = ChannelInfoResModel()

    @Throws(InvalidClassException::class)
    override fun buildRequestData(reqModel: ChannelInfoReqModel?) {
        if (reqModel == null) throw InvalidClassException("reqModel should not be null")

        requestModel = reqModel
        // The type is written before the request model's payload bytes, and only the encoded
        // payload is handed to addRequestData.
        addRequestData(PacketEncoder().writeType(CommandType.FORWARD_MP).writeBytes(reqModel.payloadBytes()).encode().payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        Timber.d("TAG received for Channel info command decoder size %s", decoder.size)
        when (responseType) {
                CommandType.RESPONSE_MP -> {
                    // data and originalData are stored before any check, so a rejected reply still
                    // leaves its bytes on the model.
                    responseModel.data = decoder.cloneBytes()
                    responseModel.originalData = originalData
                    receivedPayload = originalData.contentToString()
                    // A size of 8 leaves three bytes for the name after three skipped bytes, the
                    // channel byte and the command byte; a size of 7 or less is an error.
                    if (decoder.size.toInt() > 7) {
                        decoder.remove(3)
                        // toUByte().toInt() reads the byte as 0 to 255, so 0xFF gives 255 rather
                        // than -1.
                        responseModel.channelNumber = decoder.readByte().toUByte().toInt()
                        val responseCommand = decoder.readByte().toUByte().toInt()
                        if (responseCommand == SensorRequestEnum.CHANNEL_INFO.value ) {
                            // Leading and trailing whitespace is stripped, so a name padded with
                            // spaces arrives without them.
                            responseModel.channelName = decoder.readString(false, true, true).trimStart().trimEnd()
                            commandCompleted(responseModel)
                        } else {
                            notifyError(BluetoothCommandErrorException(responseType, originalData))
                        }
                    } else {
                        notifyError(BluetoothCommandErrorException(responseType, originalData))
                    }

                }
                else -> {
                    notifyError(BluetoothCommandErrorException(responseType, originalData))
                }
        }
    }

}
