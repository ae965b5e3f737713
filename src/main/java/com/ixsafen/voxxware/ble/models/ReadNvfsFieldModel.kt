package com.ixsafen.voxxware.ble.models

/**
 * Defines helper models used to verify an entire NVFS load from a single packet
 */
class ReadNvfsFieldModel {
    /**
     * Both fields default to empty strings, never null.
     */
    var name: String = ""
    var value: String = ""
}
