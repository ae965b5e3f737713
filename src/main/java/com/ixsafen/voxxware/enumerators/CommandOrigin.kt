/*
 * Names where a command originates: Bluetooth, cellular or NGMM.
 */
package com.ixsafen.voxxware.enumerators

enum class CommandOrigin{
    BLUETOOTH,
    CELLULAR,
    NGMM
}
