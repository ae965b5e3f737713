/*
 * Lists the M2M message types as byte ids exposed through D2DMessageType, each paired with a
 * message byte count that is 1 for every constant. The ids are not contiguous: 0x20 and 0x21, a
 * run from 0x4E to 0x5B, then single ids at 0xD0, 0xF0 and 0xF1.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

enum class M2MID (private val mId: Byte, private val mMessageByteCount: Int): D2DMessageType {
    // Oil Alarm m2m ID: 0x20
    M2M_ID_OIL_ALARM        (0x20.toByte(), 1),
    M2M_ID_TIRE_ALARM       (0x21.toByte(), 1),
    M2M_ID_KIB_STATE        (0x4E.toByte(), 1),
    M2M_ID_TRIKE            (0x4F.toByte(), 1),
    M2M_ID_SEAT_BELTS       (0x50.toByte(), 1),
    M2M_ID_SEAT_WEIGHTS     (0x51.toByte(), 1),
    M2M_ID_EV_BATTERY_LVL   (0x52.toByte(), 1),
    M2M_ID_EV_RANGE         (0x53.toByte(), 1),
    M2M_ID_OIL_LIFE         (0x54.toByte(), 1),
    M2M_ID_FUEL_LVL         (0x55.toByte(), 1),
    M2M_ID_FUEL_CAP         (0x56.toByte(), 1),
    M2M_ID_CABIN_TEMP       (0x57.toByte(), 1),
    M2M_ID_TIRE_PRESSURE    (0x58.toByte(), 1),
    M2M_ID_ODOMETER         (0x59.toByte(), 1),
    M2M_ID_BATTERY_VOLTAGE  (0x5A.toByte(), 1),
    M2M_ID_SPEED            (0x5B.toByte(), 1),
    /**
     * Values above 0x7F wrap on toByte, so 0xD0 is stored as -48 and 0xF0 as -16. Compare them
     * against bytes, not ints.
     */
    M2M_ID_RIB              (0xD0.toByte(), 1),
    M2M_ID_HONKS            (0xF0.toByte(), 1),
    M2M_ID_HEADLIGHTS       (0xF1.toByte(), 1);

    override val id: Byte get() = mId
    override val messageByteCount: Int get() = mMessageByteCount
}
