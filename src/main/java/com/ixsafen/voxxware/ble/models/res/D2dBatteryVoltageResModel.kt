/*
 * Holds a battery voltage reading as a decimal value, its raw integer form and optional source
 * bytes.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dBatteryVoltageResModel : ResInterface {
  var voltage: Double = 0.0
  var rawVoltage: Int = 0
  var originalData: ByteArray? = null
}
