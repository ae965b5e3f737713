/*
 * Lists D2D alert message types, each with a one-byte id and its message byte count; toString
 * shows the name with the id in hex.
 */
package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

enum class D2DAlertMessageType(override val id: Byte, override val messageByteCount: Int) :
    D2DMessageType {

    AL_ALERT_CLEAR(0x70.toByte(), 0x01),
    /**
     * This is the only two-byte alert; its id, like several here, is given as a character code.
     */
    AL_ALERT_STATUS('['.toByte(), 2),

    AL_EIPS_ALERT(0xD2.toByte(), 0x01),
    AL_EIPS_SHUTDOWN(0xD3.toByte(), 0x01),
    AL_EIPS_SHUTDOWN_FAIL(0x73.toByte(), 0x01),

    AL_FAILED_TO_LOCK('_'.toByte(), 0x01),
    AL_FAILED_TO_START(']'.toByte(), 0x01),
    AL_FAILED_TO_STOP('^'.toByte(), 0x01),
    AL_FAILED_TO_UNLOCK('\\'.toByte(), 0x01),

    AL_QUERY('K'.toByte(), 0x01),
    AL_NEW_DTC(0x18.toByte(), 0x01);

    override fun toString(): String {
        return String.format("%s (%s)",
            name,
            Bytes.byteToHex(id))
    }
}
