/*
 * Builds the six-byte request that writes a sensitivity level to a sensor channel. It uses the
 * same header as the read request and adds the level after the SET_SENSITIVITY code.
 */
package com.ixsafen.voxxware.ble.models.req.sensors

import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.enumerators.AddressIdEnum
import com.ixsafen.voxxware.enumerators.ChannelEnum
import com.ixsafen.voxxware.enumerators.ProtocolIdEnum
import com.ixsafen.voxxware.enumerators.SensorRequestEnum

class WriteAdjustmentLevelReqModel : ReqInterface {
  private var channel: ChannelEnum
  /**
   * This field is public and mutable, so a caller can change it after construction. payloadBytes
   * sends whatever value it holds at call time.
   */
  var level: Int
  private var phoneAddressId: AddressIdEnum
  private var protocolId: ProtocolIdEnum
  private var sensorAddressId: AddressIdEnum

  constructor(channel: ChannelEnum, level: Int) {
    this.channel = channel
    this.level = level
    phoneAddressId = AddressIdEnum.ANY_ID
    protocolId = ProtocolIdEnum.SENSOR
    sensorAddressId = AddressIdEnum.WSS_ID
  }

  constructor(
    channel: ChannelEnum,
    level: Int,
    phoneAddressId: AddressIdEnum,
    protocolId: ProtocolIdEnum,
    sensorAddressId: AddressIdEnum
  ) {
    this.channel = channel
    this.level = level
    this.phoneAddressId = phoneAddressId
    this.protocolId = protocolId
    this.sensorAddressId = sensorAddressId
  }

  /**
   * The level is narrowed by toByte with no range check, so 300 becomes 44 and -1 becomes 0xFF.
   */
  fun payloadBytes(): ByteArray =
    byteArrayOf(
      phoneAddressId.value.toByte(),
      protocolId.value.toByte(),
      sensorAddressId.value.toByte(),
      channel.value.toByte(),
      SensorRequestEnum.SET_SENSITIVITY.value.toByte(),
      level.toByte()
    )
}
