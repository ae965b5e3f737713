/*
 * Sends the request model's date string in a TIME_INDICATION packet as a one-way command. No
 * packet handler is overridden, so no reply is processed here.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.TimeIndicationReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType

class TimeIndicationCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<TimeIndicationReqModel, EmptyResModel>(
    connectionManager) {

  /**
   * ONE_WAY comes from a getter, so every read returns the same fixed direction.
   */
  override val mCommandDirection: CommandDirection get() = CommandDirection.ONE_WAY
  override val emptyResponse: EmptyResModel = EmptyResModel()

  override fun buildRequestData(reqModel: TimeIndicationReqModel?) {
    val encoder = PacketEncoder().writeType(CommandType.TIME_INDICATION)

    // A null model fails with NullPointerException from !! before anything is added.
    val packet = encoder.writeString(reqModel!!.getDateStr()).encode()

    addRequestData(packet.payload)
  }
}
