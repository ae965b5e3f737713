/*
 * Asks for names with a GET_NAMES packet carrying the automatic address id and the M2M protocol
 * id, then completes when a GET_NAMES reply arrives. The data of each incoming packet is read and
 * its first two bytes are logged as organization and protocol ids before the type is checked.
 * Completion is signalled without a parsed model, so M2MInfoResModel is not filled from the reply
 * here.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.AddressId
import com.ixsafen.voxxware.ble.protocol.m2m.M2MInfoReqModel
import com.ixsafen.voxxware.ble.protocol.m2m.M2MInfoResModel
import com.ixsafen.voxxware.enumerators.CommandType
import timber.log.Timber
import java.io.EOFException

class M2MCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<M2MInfoReqModel, M2MInfoResModel>(connectionManager) {

    override val emptyResponse: M2MInfoResModel = M2MInfoResModel()

    override fun buildRequestData(reqModel: M2MInfoReqModel?) {
        // Clearing keeps a rebuilt command to the single GET_NAMES packet.
        requestData.clear()
        addRequestData(
            PacketEncoder().writeType(CommandType.GET_NAMES).writeRaw(AddressId.AUTOMATIC.value)
                .writeRaw(Protocol.M2M.id).encode().payload
        )
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        // The data is read for every response type, so a reply with fewer than two data bytes
        // throws an index exception before the when is reached.
        val bytes  = decoder.readData()
        val orgId  = bytes[0]
        val protId = bytes[1]

        Timber.d("M2M CMD got %s and org ID %s and Proto ID %s" , bytes , orgId,protId)
        when (responseType) {
            // Only GET_NAMES completes the command; other reply types are read and logged but
            // otherwise ignored.
            CommandType.GET_NAMES -> {
                commandCompleted()


            }
            else -> {}
        }
    }
}
