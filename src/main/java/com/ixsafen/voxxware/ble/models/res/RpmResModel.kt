/*
 * Holds one RPM reading from a response, defaulting to zero.
 */
package com.ixsafen.voxxware.ble.models.res

class RpmResModel : ResInterface {
    var rpm: Int = 0
}
