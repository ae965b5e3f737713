/*
 * Encodes an M2M forward request and captures the reply for a BLE command. buildRequestData must
 * run first: it rejects a null model, stores it and queues one encoded packet. packetReceived
 * copies a RESPONSE_MP body into responseModel and logs its first three bytes. Any other response
 * type goes to notifyError.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.AddressId
import com.ixsafen.voxxware.enumerators.CommandType

import java.io.InvalidClassException

import timber.log.Timber

class SenM2MCommand (connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<M2MInfoReqModel, M2MInfoResModel>(connectionManager) {
    private var requestModel: M2MInfoReqModel? = null
    /**
     * One instance is reused for every reply, so each RESPONSE_MP overwrites the data and
     * originalData left by the previous one.
     */
    private val responseModel: M2MInfoResModel = M2MInfoResModel()
    var payload: String = ""
    var receivedPayload: String = ""
    override val emptyResponse: M2MInfoResModel = M2MInfoResModel()

    @Throws(InvalidClassException::class)
    override fun buildRequestData(reqModel: M2MInfoReqModel?) {
        if (reqModel == null)
            throw InvalidClassException("reqModel should not be null")
        requestModel = reqModel
            // After the FORWARD_MP type, the bytes are the source address, the protocol id and
            // then the command byte. That byte is taken from CommandType.GET_NAMES, not from the
            // stored request model.
            addRequestData(
            PacketEncoder().writeType(CommandType.FORWARD_MP)
                    .writeRaw(AddressId.AUTOMATIC.value)//source address
                    .writeRaw(Protocol.M2M.id)
                    .writeRaw(CommandType.GET_NAMES.value.toByte())// gets the names.
                    .encode().payload)
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        when (responseType) {
            CommandType.RESPONSE_MP -> {
                responseModel.data = decoder.cloneBytes()
                responseModel.originalData = originalData
                // Renders the frame as text, so bytes 1, 2, 3 become "[1, 2, 3]".
                receivedPayload = originalData.contentToString()
                // Needs a frame of at least three bytes, because a shorter one makes get throw.
                var src = originalData.get(0)
                var srcType = originalData.get(1)
                var dest = originalData.get(2)

                if (src == AddressId.MAIN_MODULE.value){
                    Timber.d("M2M add id is a match")
                }
                Timber.d("M2M req received orgId %s and ProtoId %s and orgDest %s", src, srcType, dest)
            }
            else -> notifyError(BluetoothCommandErrorException(responseType, originalData))
        }
    }
}
