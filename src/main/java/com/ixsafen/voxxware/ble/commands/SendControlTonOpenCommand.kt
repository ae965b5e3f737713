/*
 * Sends one D2D forward request that carries the FN_SLIDE_OPEN control id, then follows the reply
 * in two stages. buildRequestData encodes the request once. In packetReceived, a D2D_FORWARD_AKN
 * only moves commandState to ACKNOWLEDGE_RECEIVED, and a later RESPONSE_MP logs its bytes and
 * finishes the command.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxbyteutils.ext.printableString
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

class SendControlTonOpenCommand(
    connectionManager: BluetoothConnectionManager
) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

  /**
   * True, since a D2D_FORWARD_AKN is expected before the final RESPONSE_MP.
   */
  override val hasAcknowledge: Boolean = true
  override val emptyResponse: EmptyResModel = EmptyResModel()

  override fun buildRequestData(reqModel: EmptyReqModel?) {
    val packet = PacketEncoder()
        .writeType(CommandType.D2D_FORWARD)
        .writeRaw(D2DControlMessageType.FN_SLIDE_OPEN.id)
        .encode()
    addRequestData(packet.payload)
  }

  @Throws(PacketException::class, EOFException::class)
  override fun packetReceived(
      responseType: CommandType,
      decoder: PacketDecoder,
      originalData: ByteArray
  ) {
    // The base handling runs first for every packet, before the type switch below.
    super.packetReceived(responseType, decoder, originalData)
    // Every incoming packet is logged here, whatever its type, including the ones the switch
    // ignores.
    Timber.d("Data Received: ${originalData.printableString()}")

    when (responseType) {
      CommandType.RESPONSE_MP -> {
        val decode1 = decoder.cloneBytes()
        val decode2 = decoder.readBytes()
        Timber.d("RESPONSE_MP Decode 1 : ${decode1.toByteString()} 2: ${decode2.toByteString()} ")
        // Only RESPONSE_MP ends the command; the acknowledge never does, and any other type is
        // ignored.
        commandCompleted()
      }
      CommandType.D2D_FORWARD_AKN -> {
        commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
      }
      else -> {}
    }
  }
}
