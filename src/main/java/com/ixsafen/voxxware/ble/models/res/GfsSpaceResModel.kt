/*
 * Holds one space value as a Long, starting at zero.
 */
package com.ixsafen.voxxware.ble.models.res

class GfsSpaceResModel : ResInterface {
    var space: Long = 0
}
