/*
 * Builds one forwarding packet when the class is constructed. The packet holds the D2D_FORWARD
 * type followed by a single raw byte carrying the request type's id.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

class D2DRequest(requestType: D2DMessageType) {
    val packet: XklPacket = XklPacket.encoder()
            .writeType(XklPacketType.D2D_FORWARD)
            .writeRaw(requestType.id.toByte())
            .encode()
}
