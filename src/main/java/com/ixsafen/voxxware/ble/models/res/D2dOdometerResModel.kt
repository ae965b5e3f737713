/*
 * Holds an odometer reading as an Int, plus the raw response bytes.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dOdometerResModel : ResInterface {
    var odometer: Int = 0
    var originalData: ByteArray? = null
}
