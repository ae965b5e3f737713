/*
 * Wraps one M2MCommandID and turns it into a one-byte payload holding that id.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.models.req.ReqInterface

class M2MInfoReqModel(m2mCommandId: M2MCommandID) : ReqInterface {
    private var m2mCommandId: M2MCommandID = m2mCommandId

    fun payloadBytes(): ByteArray {
        return byteArrayOf(m2mCommandId.id)
    }
}
