package com.ixsafen.voxxware.ble.commands.helpers

import com.polidea.rxandroidble3.scan.ScanRecord
import com.polidea.rxandroidble3.scan.ScanResult

/**
 * Extension function to identify if the [ScanRecord] is long enough to hold the DS4 Manufacture info
 */

fun ScanRecord.isValidNgmmManufactureInfo() : Boolean = bytes.size >= 8

/**
 * Extension Function to [ScanResult] which returns whether the installer flag (bit 7 of byte 7) is set
 */
fun ScanResult.isInstallerAllowed() : Boolean {
    // Guard first: the size check guarantees index 7 exists before it is read.
    if(!scanRecord.isValidNgmmManufactureInfo()) return false

    return Bytes.isBitSet(scanRecord.bytes[7], 7)
}

/**
 * Extension Function to [ScanResult] which return a boolean value specifying if the app is allowed to pair with the scanned DS4
 */
fun ScanResult.isPairingMode(): Boolean {
    if(!scanRecord.isValidNgmmManufactureInfo()) return false

    val configuration = scanRecord.bytes[7]

    // Pairing mode needs bit 0 set and bits 1 to 3 clear. The other bits, including the installer
    // bit, are ignored.
    return Bytes.isBitSet(configuration, 0) &&
            !Bytes.isBitSet(configuration, 1) &&
            !Bytes.isBitSet(configuration, 2) &&
            !Bytes.isBitSet(configuration, 3)
}
