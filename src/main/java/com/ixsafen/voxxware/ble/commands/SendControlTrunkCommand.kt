/*
 * Follows the same flow as the slide-open command but forwards the FN_TRUNK_REM1_ON control id. It
 * sends one D2D_FORWARD request. An acknowledge only updates commandState, and a RESPONSE_MP
 * completes the command. Unlike that command, it does not log every incoming packet.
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
import okio.ByteString.Companion.toByteString
import timber.log.Timber
import java.io.EOFException

class SendControlTrunkCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(
    connectionManager) {

  /**
   * True, so a D2D_FORWARD_AKN is expected before the final RESPONSE_MP.
   */
  override val hasAcknowledge: Boolean = true
  override val emptyResponse: EmptyResModel = EmptyResModel()

  override fun buildRequestData(reqModel: EmptyReqModel?) {
    val packet = PacketEncoder()
      .writeType(CommandType.D2D_FORWARD)
      .writeRaw(D2DControlMessageType.FN_TRUNK_REM1_ON.id)
      .encode()
    addRequestData(packet.payload)
  }

  @Throws(PacketException::class, EOFException::class)
  override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
    // The base handling runs for every packet before the switch. Types other than the two below
    // fall through with no effect.
    super.packetReceived(responseType, decoder, originalData)

    when (responseType) {
      CommandType.RESPONSE_MP -> {
        val decode1 = decoder.cloneBytes()
        val decode2 = decoder.readBytes()
        Timber.d("RESPONSE_MP Decode 1 : ${decode1.toByteString()} 2: ${decode2.toByteString()} ")
        // Completion comes only from RESPONSE_MP, and the decoded bytes are only logged.
        commandCompleted()
      }
      CommandType.D2D_FORWARD_AKN -> {
        commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
      }
      else -> {}
    }
  }
}
