/*
 * Tracks bytes handled against a total byte count; callers set both counters and read the derived
 * percentage and remaining bytes.
 */
package com.ixsafen.voxxware.ble.models

class ProgressModel {
    var totalBytesOperation: Long = 0
    var totalBytes: Long = 0

    /**
     * For example, 50 of 200 bytes gives 25f; a zero in either counter gives 0f, which avoids
     * dividing by zero.
     */
    val progress: Float
        get() = if (totalBytes == 0L || totalBytesOperation == 0L) 0f else (totalBytesOperation.toFloat() * 100f) / totalBytes.toFloat()

    val remainingBytes: Long
        get() = totalBytes - totalBytesOperation
}
