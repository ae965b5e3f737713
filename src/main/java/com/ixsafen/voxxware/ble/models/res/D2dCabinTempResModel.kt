/*
 * Holds a cabin temperature reading, which is null until set, together with optional source bytes.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dCabinTempResModel : ResInterface {
  var temp: Double? = null
  var originalData: ByteArray? = null
}
