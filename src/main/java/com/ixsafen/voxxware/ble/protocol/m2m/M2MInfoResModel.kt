/*
 * Carries an M2M reply, with the decoded body in data and the raw frame in originalData, both null
 * until assigned.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.models.res.ResInterface

class M2MInfoResModel() : ResInterface {

    var originalData: ByteArray? = null

    var data: ByteArray? = null

    init {
        data = null
    }

    constructor(data: ByteArray) : this() {
        this.data = data
    }
}
