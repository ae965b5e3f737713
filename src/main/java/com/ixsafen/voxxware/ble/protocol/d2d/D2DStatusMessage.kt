package com.ixsafen.voxxware.ble.protocol.d2d

/**
 * Very basic class that is used when the D2D channel does not send additional data.
 */
class D2DStatusMessage(type: D2DMessageType?) : D2DMessage<Nothing?>(type!!) {
    /**
     * Always null, because these messages carry nothing beyond their type.
     */
    override val payload: Nothing? get() = null
}
