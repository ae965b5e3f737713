/*
 * Contract for D2D message kinds, each giving a single byte and a message byte count.
 */
package com.ixsafen.voxxware.ble.protocol.d2d

interface D2DMessageType {

    val id: Byte

    val messageByteCount: Int
}
