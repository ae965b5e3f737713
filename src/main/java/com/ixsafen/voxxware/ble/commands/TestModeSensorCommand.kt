/*
 * Sends a TEST_MODE_SENSOR request holding one byte taken from the request model. It completes
 * when a reply of the same type comes back. No acknowledge step is declared, and other reply types
 * are ignored.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.TestModeSensorReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException

class TestModeSensorCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<TestModeSensorReqModel, EmptyResModel>(connectionManager) {

  override val emptyResponse: EmptyResModel = EmptyResModel()

  override fun buildRequestData(reqModel: TestModeSensorReqModel?) {
    // A null model is rejected here, before anything is added to the request data.
    if (reqModel == null) {
      throw NullPointerException("reqModel cannot be null")
    }

    val packet = PacketEncoder()
      .writeType(CommandType.TEST_MODE_SENSOR)
      .writeByte(reqModel.value.toByte())
      .encode()

    addRequestData(packet.payload)
  }

  @Throws(PacketException::class, EOFException::class)
  override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
    super.packetReceived(responseType, decoder, originalData)
    when (responseType) {
      CommandType.TEST_MODE_SENSOR -> {
        // The reply body is not read; receiving this type alone finishes the command.
        commandCompleted()
      }
      else -> {}
    }
  }
}
