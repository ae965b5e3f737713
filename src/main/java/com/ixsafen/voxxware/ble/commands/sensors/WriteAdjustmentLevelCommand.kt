/*
 * Writes a new adjustment level to a sensor channel by forwarding the request model's payload in a
 * FORWARD_MP packet, and parses the RESPONSE_MP reply. The reply must be six bytes and echo
 * SensorResponseEnum.SENSITIVITY. Its final byte is stored as currentLevel before commandCompleted
 * is called. Any other reply type, size or command byte ends the command through notifyError with
 * the raw bytes.
 */
package com.ixsafen.voxxware.ble.commands.sensors

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.sensors.WriteAdjustmentLevelReqModel
import com.ixsafen.voxxware.ble.models.res.sensors.WriteAdjustmentLevelResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.SensorResponseEnum
import java.io.EOFException
import java.io.InvalidClassException

class WriteAdjustmentLevelCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<WriteAdjustmentLevelReqModel, WriteAdjustmentLevelResModel>(connectionManager) {

    private var requestModel: WriteAdjustmentLevelReqModel? = null
    /**
     * This model is filled in place by packetReceived and passed to commandCompleted, so the same
     * object is returned on each success.
     */
    private val responseModel = WriteAdjustmentLevelResModel()
    var payload: String = ""
    var receivedPayload: String = ""

    override val emptyResponse = WriteAdjustmentLevelResModel()

    @Throws(InvalidClassException::class)
    override fun buildRequestData(reqModel: WriteAdjustmentLevelReqModel?) {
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
                    receivedPayload = originalData.contentToString()
                    // Six bytes are three skipped bytes, then the channel, the command and the
                    // level; a five-byte reply, for example, is rejected before anything is read.
                    if (decoder.size.toInt() == 6) {
                        decoder.remove(3)
                        responseModel.channelNumber = decoder.readByte().toUByte().toInt()
                        val responseCommand = decoder.readByte().toUByte().toInt()
                        // The reply must echo SENSITIVITY; any other command value ends the
                        // command with notifyError.
                        if (responseCommand == SensorResponseEnum.SENSITIVITY.value ) {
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
