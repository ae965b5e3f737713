/*
 * Sends the FN_LOCK_REM1_ON control id inside a D2D_FORWARD packet and waits for two replies:
 * D2D_FORWARD_AKN records the acknowledgement and RESPONSE_MP finishes the command. Every incoming
 * packet is logged as a printable string after the base handling.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2DControlMessageType
import okio.ByteString.Companion.toByteString
import timber.log.Timber

class SendControlLockCommand(connectionManager: BluetoothConnectionManager)
    : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.D2D_FORWARD)
                .writeRaw(D2DControlMessageType.FN_LOCK_REM1_ON.id)
                .encode()
                .payload
        )
    }

    override val hasAcknowledge: Boolean = true
    override val emptyResponse: EmptyResModel = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        // This logging runs for every reply type, including the ones the when below ignores.
        Timber.d("Packet Received: ${originalData.printableString()}")
        when(responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.RESPONSE_MP -> {

                // Both decoder views of the RESPONSE_MP body are only logged. Neither is checked
                // before the command completes, so any RESPONSE_MP finishes it.
                val decodedD2DControlMsg1 = decoder.cloneBytes()
                val decodedD2DControlMsg2 = decoder.readBytes()
                Timber.d("RESPONSE_MP Decode 1 : ${decodedD2DControlMsg1.toByteString()} 2: ${decodedD2DControlMsg2.toByteString()} ")

                commandCompleted()
            }
            else -> {}
        }
    }
}
