/*
 * Lists D2D request message types, each with a one-byte id and a message byte count; with no
 * toString override, they print as the bare constant name.
 */
package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

enum class D2DRequestMessageType(override val id: Byte, override val messageByteCount: Int) :
    D2DMessageType {


    REQ_2WAY_STATUS(0x7E.toByte(), 1),
    REQ_AUTH_CHALLENGE(0x60.toByte(), 1),
    REQ_BAT_VOLT(0x0B.toByte(), 1),
    /**
     * REQ_CLR_DTC and REQ_DTC_CODE are the only requests whose message takes two bytes.
     */
    REQ_CLR_DTC(0x06.toByte(), 2),
    REQ_DTC(0x04.toByte(), 1),
    REQ_DTC_CODE(0x03.toByte(), 2),
    REQ_ENG_TEMP(0x05.toByte(), 1),
    REQ_EXTENDED_STATUS(0x7F.toByte(), 1),
    REQ_EXTENDED_STATUS_SUPPORT(0x56.toByte(), 1),
    /**
     * -128 is the byte 0x80.
     */
    REQ_EXTENDED_STATUS_SUPPORT_SYNC((-128).toByte(), 1),
    REQ_FUEL_LEVEL(0x07.toByte(), 1),
    REQ_INPUT_STATUS(0x01.toByte(), 1),
    REQ_INT_TEMP(0x0F.toByte(), 1),
    REQ_MODULE_INFO(0x50.toByte(), 1),
    REQ_ODO(0x0A.toByte(), 1),
    REQ_PROTOCOL_VER(0x49.toByte(), 1),
    REQ_RPM(0x0C.toByte(), 1),
    REQ_RUNTIME(0x59.toByte(), 1),
    REQ_SPEED(0x0D.toByte(), 1),
    REQ_TPMS(0x0E.toByte(), 1),
    REQ_SENS_TEMP(0x02.toByte(), 1),

    /**
     * The six VIN requests use consecutive ids 0x11 to 0x16.
     */
    REQ_VIN_1(0x11.toByte(), 1),
    REQ_VIN_2(0x12.toByte(), 1),
    REQ_VIN_3(0x13.toByte(), 1),
    REQ_VIN_4(0x14.toByte(), 1),
    REQ_VIN_5(0x15.toByte(), 1),
    REQ_VIN_6(0x16.toByte(), 1);

}
