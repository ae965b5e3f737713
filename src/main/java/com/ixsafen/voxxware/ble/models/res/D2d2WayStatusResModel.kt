/*
 * Decodes a status response into named flags. fromBytes fills a fresh instance from the payload
 * one byte at a time and keeps both the payload and the original data. Any flag whose byte is
 * missing from a short payload keeps its default.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.models.TemperatureScaleType

class D2d2WayStatusResModel : ResInterface {
  companion object {
    /**
     * Each block is guarded by a size check, so a short or empty array is never indexed past its
     * end. With an empty array every flag stays false and the scale stays Fahrenheit.
     */
    fun fromBytes(bytes: ByteArray, originalData: ByteArray): D2d2WayStatusResModel {
      val result = D2d2WayStatusResModel()

      result.bytes = bytes
      result.originalData = originalData

      if (bytes.isNotEmpty()) {
        result.lock = Bytes.isBitSet(bytes[0], 0)
        result.arm = Bytes.isBitSet(bytes[0], 1)
        result.ignition = Bytes.isBitSet(bytes[0], 2)
        result.parkingLight = Bytes.isBitSet(bytes[0], 3)
        result.siren = Bytes.isBitSet(bytes[0], 4)
        result.valetMode = Bytes.isBitSet(bytes[0], 5)
        result.startSucessfuly = Bytes.isBitSet(bytes[0], 6)
        result.pagingCarFindOrPanic = Bytes.isBitSet(bytes[0], 7)
      }

      if (bytes.size > 1) {
        result.doorTrigger = Bytes.isBitSet(bytes[1], 0)
        result.trunkTrigger = Bytes.isBitSet(bytes[1], 1)
        result.hoodTrigger = Bytes.isBitSet(bytes[1], 2)
        result.warnAway = Bytes.isBitSet(bytes[1], 3)
        result.shockSensor = Bytes.isBitSet(bytes[1], 4)
        result.hasTime = Bytes.isBitSet(bytes[1], 5)
        result.hasTemperature = Bytes.isBitSet(bytes[1], 6)
        // If bit 7 of the second byte is set, the scale is Celsius. A clear bit, or a one-byte
        // payload, leaves it at Fahrenheit.
        result.temperatureScale =
          when (Bytes.isBitSet(bytes[1], 7)) {
            true -> TemperatureScaleType.CELSIUS
            else -> TemperatureScaleType.FAHRENHEIT
          }
      }

      if (bytes.size > 2) {
        // Only bit 0 of the third byte is read; the rest of that byte is ignored.
        result.readyMode = Bytes.isBitSet(bytes[2], 0)
      }

      if (bytes.size > 3) {
        // Time and temperature values are not decoded here
        if ((result.hasTime || result.hasTemperature)) {
          if (result.hasTime && !result.hasTemperature) {
          } else if (result.hasTemperature) {
          }
        }
      }

      return result
    }
  }

  /**
   * This holds the payload that was decoded. originalData is stored separately, exactly as the
   * caller passed it.
   */
  var bytes: ByteArray = byteArrayOf()
  var originalData: ByteArray = byteArrayOf()
  var lock: Boolean = false
  var arm: Boolean = false
  var ignition: Boolean = false
  var parkingLight: Boolean = false
  var siren: Boolean = false
  var valetMode: Boolean = false
  var startSucessfuly: Boolean = false
  var pagingCarFindOrPanic: Boolean = false
  var doorTrigger: Boolean = false
  var trunkTrigger: Boolean = false
  var hoodTrigger: Boolean = false
  var warnAway: Boolean = false
  var shockSensor: Boolean = false
  var hasTime: Boolean = false
  var hasTemperature: Boolean = false
  var temperatureScale: TemperatureScaleType = TemperatureScaleType.FAHRENHEIT
  var readyMode: Boolean = false
  var temperature: Int? = null
  var time: String? = null
}
