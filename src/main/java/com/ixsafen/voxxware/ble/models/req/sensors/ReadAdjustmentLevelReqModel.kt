/*
 * Builds the five-byte request that reads a channel's sensitivity. It uses the same addressing
 * layout as the channel-info request, but the last byte is GET_SENSITIVITY.
 */
package com.ixsafen.voxxware.ble.models.req.sensors

import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.enumerators.AddressIdEnum
import com.ixsafen.voxxware.enumerators.ChannelEnum
import com.ixsafen.voxxware.enumerators.ProtocolIdEnum
import com.ixsafen.voxxware.enumerators.SensorRequestEnum

class ReadAdjustmentLevelReqModel : ReqInterface {
  private var channel: ChannelEnum
  private var phoneAddressId: AddressIdEnum
  private var protocolId: ProtocolIdEnum
  private var sensorAddressId: AddressIdEnum

  /**
   * The defaults are any phone address, the sensor protocol and the WSS sensor address. The
   * four-argument constructor overrides all three.
   */
  constructor(channel: ChannelEnum) {
    this.channel = channel
    phoneAddressId = AddressIdEnum.ANY_ID
    protocolId = ProtocolIdEnum.SENSOR
    sensorAddressId = AddressIdEnum.WSS_ID
  }

  constructor(
    channel: ChannelEnum,
    phoneAddressId: AddressIdEnum,
    protocolId: ProtocolIdEnum,
    sensorAddressId: AddressIdEnum
  ) {
    this.channel = channel
    this.phoneAddressId = phoneAddressId
    this.protocolId = protocolId
    this.sensorAddressId = sensorAddressId
  }

  /**
   * This is a read request, so no level byte follows the request code. Each value keeps only its
   * low eight bits.
   */
  fun payloadBytes(): ByteArray =
    byteArrayOf(
      phoneAddressId.value.toByte(),
      protocolId.value.toByte(),
      sensorAddressId.value.toByte(),
      channel.value.toByte(),
      SensorRequestEnum.GET_SENSITIVITY.value.toByte()
    )
}
