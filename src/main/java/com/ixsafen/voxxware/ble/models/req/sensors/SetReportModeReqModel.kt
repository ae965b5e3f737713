/*
 * Builds the six-byte request that sets a sensor channel's report mode. Both constructors work out
 * reportingSettings from the channel level once, at construction. payloadBytes then appends that
 * settings byte after the usual five-byte header.
 */
package com.ixsafen.voxxware.ble.models.req.sensors

import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.enumerators.AddressIdEnum
import com.ixsafen.voxxware.enumerators.ChannelEnum
import com.ixsafen.voxxware.enumerators.ChannelLevelEnum
import com.ixsafen.voxxware.enumerators.ProtocolIdEnum
import com.ixsafen.voxxware.enumerators.SensorRequestEnum

class SetReportModeReqModel : ReqInterface {
  /**
   * Both constructors OR this into reportingSettings, so bit 3 is set whichever channel level is
   * chosen.
   */
  private val testModeByte: Int = 0x08
  private var channel: ChannelEnum
  private var channelLevel: ChannelLevelEnum
  private var phoneAddressId: AddressIdEnum
  private var protocolId: ProtocolIdEnum
  private var sensorAddressId: AddressIdEnum
  private var reportingSettings: Int

  constructor(channel: ChannelEnum, channelLevel: ChannelLevelEnum) {
    this.channel = channel
    this.channelLevel = channelLevel
    phoneAddressId = AddressIdEnum.ANY_ID
    protocolId = ProtocolIdEnum.SENSOR
    sensorAddressId = AddressIdEnum.WSS_ID
    // For example, a level value of 0x02 gives 0x02 or 0x08 = 0x0A. A level that already has bit 3
    // set stays the same.
    reportingSettings = this.channelLevel.value or testModeByte
  }

  constructor(
    channel: ChannelEnum,
    channelLevel: ChannelLevelEnum,
    phoneAddressId: AddressIdEnum,
    protocolId: ProtocolIdEnum,
    sensorAddressId: AddressIdEnum
  ) {
    this.channel = channel
    this.channelLevel = channelLevel
    this.phoneAddressId = phoneAddressId
    this.protocolId = protocolId
    this.sensorAddressId = sensorAddressId
    reportingSettings = this.channelLevel.value or testModeByte
  }

  /**
   * The header bytes match the other sensor requests. The settings byte comes last and keeps only
   * its low eight bits.
   */
  fun payloadBytes(): ByteArray =
    byteArrayOf(
      phoneAddressId.value.toByte(),
      protocolId.value.toByte(),
      sensorAddressId.value.toByte(),
      channel.value.toByte(),
      SensorRequestEnum.SET_REPORT_MODE.value.toByte(),
      reportingSettings.toByte()
    )
}
