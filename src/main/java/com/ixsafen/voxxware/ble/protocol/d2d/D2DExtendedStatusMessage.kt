/*
 * Parses the bytes into an ExtendedStatus once, at construction; null bytes or a null parse result
 * throw there.
 */
package com.ixsafen.voxxware.ble.protocol.d2d

import com.ixsafen.voxxware.ble.status.ExtendedStatus
import com.ixsafen.voxxware.enumerators.D2DResponseMessageType

class D2DExtendedStatusMessage(bytes: ByteArray?) : D2DMessage<ExtendedStatus?>(D2DResponseMessageType.SET_EXTENDED_STATUS) {
    private val mExtendedStatus: ExtendedStatus = ExtendedStatus.from(bytes!!)!!
    override val payload: ExtendedStatus get() = mExtendedStatus
}
