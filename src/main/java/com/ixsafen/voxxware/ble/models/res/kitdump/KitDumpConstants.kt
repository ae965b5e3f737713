/*
 * Delimiters separating names and values in the kit dump text format.
 */
package com.ixsafen.voxxware.ble.models.res.kitdump

object KitDumpConstants {
    const val END_OF_NAME = "===="
    const val END_OF_VALUE = "++++"
    const val END_OF_VALUE_PATTERN = "\\+{4}"
    const val SPACE = " "
}
