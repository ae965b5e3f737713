/*
 * Builds the five-byte request that asks a sensor channel for its channel information. A
 * constructor sets the addressing fields, either from defaults or from the caller, and
 * payloadBytes writes them out ahead of the fixed request code.
 */
package com.ixsafen.voxxware.ble.models.req.sensors

import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.enumerators.AddressIdEnum
import com.ixsafen.voxxware.enumerators.ChannelEnum
import com.ixsafen.voxxware.enumerators.ProtocolIdEnum
import com.ixsafen.voxxware.enumerators.SensorRequestEnum

class ChannelInfoReqModel : ReqInterface {
  private var channel: ChannelEnum
  private var phoneAddressId: AddressIdEnum
  private var protocolId: ProtocolIdEnum
  private var sensorAddressId: AddressIdEnum

  /**
   * This short form uses the default route: any phone address, the sensor protocol and the WSS
   * sensor address.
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
   * The byte order is phone address, protocol, sensor address, channel, request code. Each enum
   * value is narrowed with toByte, which keeps only its low eight bits.
   */
  fun payloadBytes(): ByteArray =
    byteArrayOf(
      phoneAddressId.value.toByte(),
      protocolId.value.toByte(),
      sensorAddressId.value.toByte(),
      channel.value.toByte(),
      SensorRequestEnum.CHANNEL_INFO.value.toByte()
    )
}
