/*
 * Holds a fuel level as a Double, plus the raw response bytes.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dFuelLevelResModel : ResInterface {
    var fuelLevel: Double = 0.0
    var originalData: ByteArray? = null
}
