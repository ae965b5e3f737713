package com.ixsafen.voxxware.ble.protocol.d2d

import com.ixsafen.voxxware.ble.status.InputStatus
import com.ixsafen.voxxware.enumerators.D2DResponseMessageType

/**
 * Base class for D2D messages whose payload is an [InputStatus].
 */
abstract class D2DInputStatusMessage protected constructor(bytes: ByteArray?) : D2DMessage<InputStatus>(D2DResponseMessageType.SET_STATUS) {
    /**
     * The status is parsed eagerly at construction, so a null byte array throws before any
     * subclass initializer runs.
     */
    private val mInputStatus: InputStatus = InputStatus.from(bytes!!)
    override val payload: InputStatus get() = mInputStatus
}
