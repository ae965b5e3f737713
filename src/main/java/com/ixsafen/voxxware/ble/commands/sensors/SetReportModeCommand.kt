/*
 * Sets a sensor channel's report mode by forwarding the request model's payload in a FORWARD_MP
 * packet, then records the settings the device sends back. buildRequestData queues the encoded
 * request. packetReceived takes only a RESPONSE_MP reply of exactly seven bytes whose command byte
 * equals SensorResponseEnum.SET_REPORT_MODE. From that reply it reads the reporting settings and
 * then the factory bits into the shared responseModel before calling commandCompleted. A wrong
 * type, wrong length or wrong command byte instead calls notifyError with the raw reply.
 */
package com.ixsafen.voxxware.ble.commands.sensors

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.sensors.SetReportModeReqModel
import com.ixsafen.voxxware.ble.models.res.sensors.SetReportModeResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.SensorResponseEnum
import java.io.EOFException
import java.io.InvalidClassException
import timber.log.Timber

class SetReportModeCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<SetReportModeReqModel, SetReportModeResModel>(connectionManager) {

    private var requestModel: SetReportModeReqModel? = null
    private val responseModel = SetReportModeResModel()
    var payload: String = ""
    var receivedPayload: String = ""
    override val emptyResponse = SetReportModeResModel()

    @Throws(InvalidClassException::class)
    override fun buildRequestData(reqModel: SetReportModeReqModel?) {
        // Rejecting null here means every queued request carries a real payload.
        if (reqModel == null) throw InvalidClassException("reqModel should not be null")

        requestModel = reqModel
        addRequestData(PacketEncoder().writeType(CommandType.FORWARD_MP).writeBytes(reqModel.payloadBytes()).encode().payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        when (responseType) {
                CommandType.RESPONSE_MP -> {
                    // These fields are set on every RESPONSE_MP reply, so an error still leaves
                    // the last raw bytes on responseModel.
                    responseModel.data = decoder.cloneBytes()
                    responseModel.originalData = originalData
                    receivedPayload = originalData.contentToString()
                    // 7 is three skipped bytes plus the channel, the command, the settings byte
                    // and the factory byte.
                    if (decoder.size.toInt() == 7) {
                        decoder.remove(3)
                        responseModel.channelNumber = decoder.readByte().toUByte().toInt()
                        val responseCommand = decoder.readByte().toUByte().toInt()
                        if (responseCommand == SensorResponseEnum.SET_REPORT_MODE.value ) {
                            // The settings byte must be read before the factory byte, because each
                            // readByte consumes the next byte in turn.
                            responseModel.reportingSettings = decoder.readByte().toUByte().toInt()
                            responseModel.factoryBits = decoder.readByte().toUByte().toInt()
                            Timber.d("TAG  responseCommand is %s Factory bites and settings %s ", responseModel.factoryBits, responseModel.reportingSettings)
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
