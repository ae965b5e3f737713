/*
 * Sends an UNPAIR_WITH packet carrying the master name from an UnPairDS4Model and completes when a
 * reply of the same UNPAIR_WITH type comes back. The request model must be non-null. After the
 * base handling, any other reply type is reported through notifyError as an
 * InvalidResponseException.
 */
package com.ixsafen.voxxware.ble.commands.peripheral.wss

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.InvalidResponseException
import com.ixsafen.voxxware.ble.models.req.UnPairDS4Model
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

import java.io.InvalidClassException

class UnPairWithDS4Command(bleConnectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<UnPairDS4Model, EmptyResModel>(bleConnectionManager) {

    private var requestModel: UnPairDS4Model? = null

    /**
     * Unpair from DS4
     * @param reqModel : request model to be used
     */
    override fun buildRequestData(reqModel: UnPairDS4Model?) {
        // Rejecting null here means the cast on requestModel below cannot fail, since it has just
        // been given a non-null value.
        if (reqModel == null) throw InvalidClassException("reqModel should not be null")
        requestModel = reqModel
        val packet = PacketEncoder()
            .writeType(CommandType.UNPAIR_WITH)
            .writeString((requestModel as UnPairDS4Model).masterName)
            .encode()
        addRequestData(packet.payload)
    }

    override val emptyResponse = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        // No further reply parsing needed
        when (responseType) {
            // The reply is matched on the same command type that was sent; no payload is read from
            // it.
            CommandType.UNPAIR_WITH -> {
                commandCompleted()
            }
            else -> {
                notifyError(InvalidResponseException("Invalid Response"))
            }
        }
    }
}
