/*
 * Holds shared numeric constants, including single-byte values for bounds, colon and newline.
 */
package com.ixsafen.voxxbyteutils

object Constants {
    const val ONE_HUNDRED = 100

    object Byte {
        const val ZERO = 0
        const val MAX = 0xFF
        const val COLON = 0x3A
        const val NEW_LINE = 0x0A
    }
}
