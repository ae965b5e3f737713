/*
 * Holds a whitelist response: optional raw attribute bytes and a trusted-device list that starts
 * empty.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.whitelist.TrustedDevice

class D2DWhitelistResModel : ResInterface {
  var attributes: ByteArray? = null
  var trustedDeviceList: MutableList<TrustedDevice> = mutableListOf()
}
