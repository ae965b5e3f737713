/*
 * Holds a runtime in minutes, plus the raw response bytes.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dRuntimeResModel : ResInterface {
    var runtimeInMinutes: Int = 0
    var originalData: ByteArray? = null
}
