/*
 * Requests the XpressKit id with a bare XPRESSKIT_GET packet and turns a reply of the same type
 * into an XpressKitIdResModel. The raw bytes are always kept as xpressKitId. Firmware and vehicle
 * ids are parsed only when the reply is four bytes long. Any failure during parsing goes to
 * notifyError instead of escaping packetReceived.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.XpressKitIdResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException

class XpressKitIdCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, XpressKitIdResModel>(
    connectionManager) {

  override val emptyResponse: XpressKitIdResModel = XpressKitIdResModel()

  override fun buildRequestData(reqModel: EmptyReqModel?) {
    // The request is only the type, with no body written.
    val copiedPacket = PacketEncoder().writeType(CommandType.XPRESSKIT_GET).encode()
    addRequestData(copiedPacket.payload)
  }

  @Throws(PacketException::class, EOFException::class)
  override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
    super.packetReceived(responseType, decoder, originalData)
    when (responseType) {
      CommandType.XPRESSKIT_GET -> {
        try {
          val msg = XpressKitIdResModel().apply {
            xpressKitId = decoder.cloneBytes()
            // Only a reply of exactly 4 bytes is split, by two reads of length 2: the first goes
            // into firmwareId and the second into vehicleId. Any other size leaves both fields at
            // the model's defaults.
            if (decoder.size == 4L) {
              firmwareId = decoder.readHexLong(2).toInt()
              vehicleId = decoder.readHexLong(2).toInt()
            }
          }
          commandCompleted(msg)
        } catch (e: Throwable) {
          // The error carries the response type, the original bytes and the cause.
          notifyError(BluetoothCommandErrorException(responseType, originalData, e))
        }
      }
      else -> {}
    }
  }
}
