/*
 * Asks the peer to unpair from the master named in the request, sending that name in an
 * UNPAIR_WITH packet. The reply must be of type UNPAIR_WITH to complete the command. Unlike the
 * control commands, every other response type is reported as an error rather than ignored.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.InvalidResponseException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.UnPairDS4Model
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException
import java.io.InvalidClassException

class UnPairWithDS4Command(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<UnPairDS4Model, EmptyResModel>(
    connectionManager) {

  private var requestModel: UnPairDS4Model? = null
  override val emptyResponse: EmptyResModel = EmptyResModel()

  @Throws(InvalidClassException::class)
  override fun buildRequestData(reqModel: UnPairDS4Model?) {
    // Null is refused with InvalidClassException, which the @Throws annotation declares for Java
    // callers.
    if (reqModel == null) {
      throw InvalidClassException("reqModel should not be null");
    }
    // Stored only after the null check, so it is set only for a non-null model.
    requestModel = reqModel

    val copiedPacket = PacketEncoder()
      .writeType(CommandType.UNPAIR_WITH)
      .writeString(reqModel.masterName)
      .encode()

    addRequestData(copiedPacket.payload)
  }

  @Throws(PacketException::class, EOFException::class)
  override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
    super.packetReceived(responseType, decoder, originalData)

    when (responseType) {
      // Any reply that is not UNPAIR_WITH triggers notifyError with InvalidResponseException,
      // whatever its content.
      CommandType.UNPAIR_WITH -> commandCompleted()
      else -> notifyError(InvalidResponseException("Invalid Response"))
    }
  }
}
