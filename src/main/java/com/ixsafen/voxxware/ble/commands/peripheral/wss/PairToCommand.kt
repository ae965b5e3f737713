/*
 * Sends a PAIR_TO packet carrying the master name from a PairReqModel and finishes when the device
 * answers with the same PAIR_TO type. buildRequestData must get a non-null model. packetReceived
 * then runs the base handling and either completes the command or, for any other reply type,
 * reports an InvalidResponseException through notifyError.
 */
package com.ixsafen.voxxware.ble.commands.peripheral.wss

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.InvalidResponseException
import com.ixsafen.voxxware.ble.models.req.PairReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

import java.io.InvalidClassException

import timber.log.Timber

class PairToCommand(bleConnectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<PairReqModel, EmptyResModel>(bleConnectionManager) {

    private var requestModel: PairReqModel? = null

    /**
     * Build Request output
     */
    override fun buildRequestData(reqModel: PairReqModel?) {
        // A null model throws InvalidClassException here, before any packet is encoded or queued.
        if (reqModel == null) throw InvalidClassException("reqModel should not be null")
        requestModel = reqModel
        val packet = PacketEncoder()
            .writeType(CommandType.PAIR_TO)
            .writeString((requestModel as PairReqModel).masterName)
            .encode()
        addRequestData(packet.payload)
    }

    //Empty Response Model
    override val emptyResponse = EmptyResModel()

    //DS4 reply on PairTo Command
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        // No further reply parsing needed
        when (responseType) {
            CommandType.PAIR_TO -> {
                Timber.d("TAG PAIRTOCMD Response completed")
                commandCompleted()
            }
            else -> {
                // Unlike the DS4 commands, an unexpected reply type is reported as an error rather
                // than ignored.
                notifyError(InvalidResponseException("Invalid Response"))
            }
        }
    }

}
