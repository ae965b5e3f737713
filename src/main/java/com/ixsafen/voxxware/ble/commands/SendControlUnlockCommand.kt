/*
 * Forwards the FN_UNLOCK_DR_REM1_ON control id in a D2D_FORWARD request and tracks the replies. An
 * acknowledge packet moves commandState to ACKNOWLEDGE_RECEIVED, and a RESPONSE_MP completes the
 * command. Any other response type is ignored, which leaves the command waiting.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2DControlMessageType
import timber.log.Timber
import java.io.EOFException

class SendControlUnlockCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(
    connectionManager) {

  /**
   * True, because a D2D_FORWARD_AKN arrives before the final response.
   */
  override val hasAcknowledge: Boolean = true
  override val emptyResponse: EmptyResModel = EmptyResModel()

  override fun buildRequestData(reqModel: EmptyReqModel?) {
    val packet = PacketEncoder()
      .writeType(CommandType.D2D_FORWARD)
      .writeRaw(D2DControlMessageType.FN_UNLOCK_DR_REM1_ON.id)
      .encode()
    addRequestData(packet.payload)
  }

  @Throws(PacketException::class, EOFException::class)
  override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
    // Runs for every packet, the acknowledge included, before the state change below.
    super.packetReceived(responseType, decoder, originalData)

    when (responseType) {
      CommandType.D2D_FORWARD_AKN -> {
        commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
      }
      CommandType.RESPONSE_MP -> {
        val decode1 = decoder.cloneBytes()
        val decode2 = decoder.readBytes()
        Timber.d("RESPONSE_MP Decode 1 : $decode1 2: $decode2")
        // Completes without a result model; the bytes read above are only logged.
        commandCompleted()
      }
      else -> {}
    }
  }
}
