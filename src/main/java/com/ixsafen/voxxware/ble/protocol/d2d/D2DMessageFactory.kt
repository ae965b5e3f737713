/*
 * Chooses the message class by type: SET_EXTENDED_STATUS parses an extended status, status types
 * ignore the payload, and every other type keeps the raw bytes, which must be non-null.
 */
package com.ixsafen.voxxware.ble.protocol.d2d

import com.ixsafen.voxxware.enumerators.D2DResponseMessageType
import com.ixsafen.voxxware.enumerators.D2DStatusMessageType

object D2DMessageFactory {
    fun create(messageType: D2DMessageType, payload: ByteArray?): D2DMessage<*> = when (messageType) {
        D2DResponseMessageType.SET_EXTENDED_STATUS -> D2DExtendedStatusMessage(payload)
        is D2DStatusMessageType -> D2DStatusMessage(messageType)
        else -> D2DGenericMessage(messageType, payload!!)
    }
}
