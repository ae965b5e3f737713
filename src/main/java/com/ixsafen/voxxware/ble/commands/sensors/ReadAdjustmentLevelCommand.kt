/*
 * Requests the current adjustment level of a sensor channel by forwarding the request model's
 * payload in a FORWARD_MP packet, and reads the level from a RESPONSE_MP reply. buildRequestData
 * queues the encoded packet. packetReceived accepts only a six-byte reply whose command byte
 * equals SensorResponseEnum.SENSITIVITY, stores the channel and level in the shared responseModel
 * and calls commandCompleted. Every other reply goes to notifyError with the reply type and the
 * raw bytes.
 */
package com.ixsafen.voxxware.ble.commands.sensors

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.sensors.ReadAdjustmentLevelReqModel
import com.ixsafen.voxxware.ble.models.res.sensors.ReadAdjustmentLevelResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.SensorResponseEnum
import java.io.EOFException
import java.io.InvalidClassException

class ReadAdjustmentLevelCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<ReadAdjustmentLevelReqModel, ReadAdjustmentLevelResModel>(connectionManager) {

    private var requestModel: ReadAdjustmentLevelReqModel? = null
    private val responseModel = ReadAdjustmentLevelResModel()
    var payload: String = ""
    var receivedPayload: String = ""

    override val emptyResponse = ReadAdjustmentLevelResModel()

    @Throws(InvalidClassException::class)
    override fun buildRequestData(reqModel: ReadAdjustmentLevelReqModel?) {
        // A null model throws before requestModel is set or anything is queued.
        if (reqModel == null) throw InvalidClassException("reqModel should not be null")

        requestModel = reqModel
        addRequestData(PacketEncoder().writeType(CommandType.FORWARD_MP).writeBytes(reqModel.payloadBytes()).encode().payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {

        when (responseType) {
                CommandType.RESPONSE_MP -> {
                    responseModel.data = decoder.cloneBytes()
                    responseModel.originalData = originalData
                    // contentToString renders the bytes as signed decimals, for example [1, -2],
                    // which is the form kept for display or logging.
                    receivedPayload = originalData.contentToString()
                    // Exactly 6 means three skipped bytes, then channel, command and level; a
                    // longer or shorter reply is an error even if it starts correctly.
                    if (decoder.size.toInt() == 6) {
                        decoder.remove(3)
                        responseModel.channelNumber = decoder.readByte().toUByte().toInt()
                        val responseCommand = decoder.readByte().toUByte().toInt()
                        if (responseCommand == SensorResponseEnum.SENSITIVITY.value ) {
                            // The level is read unsigned, so it ranges from 0 to 255.
                            responseModel.currentLevel = decoder.readByte().toUByte().toInt()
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
