/*
 * Holds a kit id as raw bytes plus firmware and vehicle ids, all optional.
 */
package com.ixsafen.voxxware.ble.models.res

class XpressKitIdResModel : ResInterface {
    var xpressKitId: ByteArray? = null
    var firmwareId: Int? = null
    var vehicleId: Int? = null
}
