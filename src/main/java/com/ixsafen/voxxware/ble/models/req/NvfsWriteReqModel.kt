/*
 * Request model that collects PropertyItem name/value entries in insertion order. Each constructor
 * adds one entry, and each addItem call appends another with either a string or a byte-array
 * value. Entries with duplicate names are kept and not merged.
 */
package com.ixsafen.voxxware.ble.models.req

import com.ixsafen.voxxware.ble.models.PropertyItem

class NvfsWriteReqModel() : ReqInterface {
    var data = mutableListOf<PropertyItem>()

    constructor(name: String, value: String) : this() {
        addItem(name, value)
    }

    constructor(name: String, byteArrayValue: ByteArray) : this() {
        addItem(name, byteArrayValue)
    }

    fun addItem(name: String, value: String) {
        val item = PropertyItem(name = name, value = value)
        data.add(item)
    }

    fun addItem(name: String, byteArrayValue: ByteArray) {
        val item = PropertyItem(name = name, byteArrayValue = byteArrayValue)
        data.add(item)
    }
}
