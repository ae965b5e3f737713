/*
 * Pairs a fixed message type with a payload each subclass supplies.
 */
package com.ixsafen.voxxware.ble.protocol.d2d

abstract class D2DMessage<out T> protected constructor(private val type: D2DMessageType) {
    fun getType(): D2DMessageType = type
    abstract val payload: T
}
