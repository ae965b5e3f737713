/*
 * Sends the FN_PANIC_REM1_ON control id wrapped in a D2D_FORWARD packet. The first expected reply
 * is D2D_FORWARD_AKN, which sets the state to ACKNOWLEDGE_RECEIVED. The second is RESPONSE_MP,
 * which logs its body and completes the command. Other reply types change nothing.
 */
package com.ixsafen.voxxware.ble.commands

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

class SendControlPanicCommand(connectionManager: BluetoothConnectionManager):
    BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {
    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeRaw(D2DControlMessageType.FN_PANIC_REM1_ON.id)
            .encode()
            .payload)
    }

    /**
     * Set to true to match the two-step reply handled below: an acknowledgement, then RESPONSE_MP.
     */
    override val hasAcknowledge: Boolean = true
    override val emptyResponse: EmptyResModel = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when(responseType) {

            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.RESPONSE_MP -> {

                // The RESPONSE_MP body is read twice, first through cloneBytes and then through
                // readBytes, only for the log; its content does not affect completion.
                val decodedD2DControlMsg1 = decoder.cloneBytes()
                val decodedD2DControlMsg2 = decoder.readBytes()
                Timber.d("RESPONSE_MP Decode 1 : ${decodedD2DControlMsg1.toByteString()} 2: ${decodedD2DControlMsg2.toByteString()} ")

                commandCompleted()
            }
            else -> {}
        }
    }
}
