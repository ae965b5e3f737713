/*
 * Keeps the raw bytes as payload; a null type throws.
 */
package com.ixsafen.voxxware.ble.protocol.d2d

class D2DGenericMessage(type: D2DMessageType?, private val mBytes: ByteArray) : D2DMessage<ByteArray?>(type!!) {
    override val payload: ByteArray get() = mBytes
}
