/*
 * Lists D2D control message types, each with a one-byte id and a messageByteCount of 1. Most are
 * on/off pairs or per-remote variants whose ids follow regular bit patterns. toString prints the
 * name with the id as a signed decimal byte.
 */
package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

enum class D2DControlMessageType(override val id: Byte, override val messageByteCount: Int) :
    D2DMessageType {

    /**
     * Ids above 0x7F need toByte(), which wraps them to negative values: 0x81 is stored as -127,
     * so toString gives "FN_ARM (-127)".
     */
    FN_ARM(0x81.toByte(), 1),
    FN_DISARM(0x82.toByte(), 1),

    FN_CHIRP(0x98.toByte(), 1),

    /**
     * -64 is 0xC0. In each ON/OFF-suffixed pair in this enum, the OFF id is the ON id with bit 7
     * cleared, as in 0xC0/0x40 here and 0xC8/0x48 for parking.
     */
    FN_DOME_ON((-64).toByte(), 1),
    FN_DOME_OFF((0x40).toByte(), 1),

    FN_PARKING_ON(0xC8.toByte(), 1),
    FN_PARKING_OFF((0x48).toByte(), 1),

    FN_CAR_FINDER(0xB8.toByte(), 1),
    FN_ALARM_TRIGGERED(0xB9.toByte(), 1),

    /**
     * In the ON entries of the lock, unlock, trunk, aux and panic groups, the high nibble selects
     * the remote (0x9 for REM1, 0xA for REM2, 0xB for REM3), while the low nibble stays fixed per
     * function.
     */
    FN_LOCK_REM1_ON(0x91.toByte(), 1),
    FN_LOCK_REM2_ON(0xA1.toByte(), 1),
    FN_LOCK_REM3_ON(0xB1.toByte(), 1),

    FN_UNLOCK_DR_REM1_ON(0x92.toByte(), 1),
    FN_UNLOCK_DR_REM2_ON(0xA2.toByte(), 1),
    FN_UNLOCK_DR_REM3_ON(0xB2.toByte(), 1),

    FN_UNLOCK_ALL_REM1_ON(0x9A.toByte(), 1),
    FN_UNLOCK_ALL_REM2_ON(0xAA.toByte(), 1),
    FN_UNLOCK_ALL_REM3_ON(0xBA.toByte(), 1),

    FN_TRUNK_REM1_ON(0x94.toByte(), 1),
    FN_TRUNK_REM2_ON(0xA4.toByte(), 1),
    FN_TRUNK_REM3_ON(0xB4.toByte(), 1),

    FN_AUX1_REM1_ON(0x93.toByte(), 1),
    FN_AUX2_REM1_ON(0x95.toByte(), 1),
    FN_AUX3_REM1_ON(0x96.toByte(), 1),
    FN_AUX4_REM1_ON(0x97.toByte(), 1),

    FN_AUX1_REM2_ON(0xA3.toByte(), 1),
    FN_AUX2_REM2_ON(0xA5.toByte(), 1),
    FN_AUX3_REM2_ON(0xA6.toByte(), 1),
    FN_AUX4_REM2_ON(0xA7.toByte(), 1),

    FN_AUX1_REM3_ON(0xB3.toByte(), 1),
    FN_AUX2_REM3_ON(0xB5.toByte(), 1),
    FN_AUX3_REM3_ON(0xB6.toByte(), 1),
    FN_AUX4_REM3_ON(0xB7.toByte(), 1),

    FN_PANIC_REM1_ON(0x90.toByte(), 1),
    FN_PANIC_REM2_ON(0xA0.toByte(), 1),
    FN_PANIC_REM3_ON(0xB0.toByte(), 1),

    /**
     * Literals from 0 to 127 fit a Byte directly, so these need no toByte().
     */
    FN_PANIC_REM1_OFF(0x10, 1),
    FN_PANIC_REM2_OFF(0x20, 1),
    FN_PANIC_REM3_OFF(0x30, 1),

    // Start Remotes
    FN_GWR_ON(0x88.toByte(), 1),
    FN_GWR_OFF(0x08.toByte(), 1),

    FN_ACC_ON(0xC1.toByte(), 1),
    FN_ACC_OFF(0x41.toByte(), 1),

    FN_IGN_ON(0xC2.toByte(), 1),
    FN_IGN_OFF(0x42.toByte(), 1),

    FN_START_ON(0xC4.toByte(), 1),
    FN_START_OFF(0x44.toByte(), 1),

    FN_CAR_IGN_ON(0xC3.toByte(), 1),
    FN_CAR_IGN_OFF(0x43.toByte(), 1),

    FN_START_REM(0x9B.toByte(), 1),
    FN_STOP_REM(0x19.toByte(), 1),
    FN_LONG_START(0xA9.toByte(), 1),
    FN_START_STOP_REM(0x99.toByte(), 1),
    FN_EXTEND_RUNTIME(0x27.toByte(), 1), // extend remote start runtime, while engine is running

    // OBD routines
    FN_OBDCAN_ENA(0xBB.toByte(), 1),
    FN_OBDCAN_DIS(0xBC.toByte(), 1),
    FN_READ_EEPROM(0x09.toByte(), 1),

    // Car Routines via OBD
    FN_SHORT_TRUNK(0xA8.toByte(), 1),
    FN_VALET_TOGGLE(0xC7.toByte(), 1),

    // sliding doors
    FN_SLIDE_OPEN(0x8C.toByte(), 1),
    FN_SLIDE_CLOSE(0x8D.toByte(), 1),
    FN_SLIDE_PARTIAL(0x8B.toByte(), 1);

    override fun toString(): String {
        return String.format("%s (%s)", name, id)
    }
}
