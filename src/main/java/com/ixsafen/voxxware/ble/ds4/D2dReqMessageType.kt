/*
 * Maps each request message kind to a numeric id and a message byte count. The ids are all
 * distinct, but declaration order does not follow them, so an entry's ordinal cannot stand in for
 * its id.
 */
package com.ixsafen.voxxware.ble.ds4

enum class D2dReqMessageType(val id: Int, val messageByteCount: Int) {
	REQ_2WAY_STATUS (0x7E, 1),
	REQ_AUTH_CHALLENGE(0x60, 1),
	REQ_BAT_VOLT    (0x0B, 1),
	/**
	 * REQ_CLR_DTC and REQ_DTC_CODE are the only requests with a byte count of 2; every other
	 * request has 1.
	 */
	REQ_CLR_DTC     (0x06, 2),
	REQ_DTC         (0x04, 1),
	REQ_DTC_CODE    (0x03, 2),
	REQ_ENG_TEMP    (0x05, 1),
	REQ_EXTENDED_STATUS(0x7F, 1),
	REQ_EXTENDED_STATUS_SUPPORT(0x56, 1),
	/**
	 * 0x80 is the only id here above 0x7F, so narrowing it to a Kotlin Byte gives -128.
	 */
	REQ_EXTENDED_STATUS_SUPPORT_SYNC(0x80, 1),
	REQ_FUEL_LEVEL  (0x07, 1),
	REQ_INPUT_STATUS (0x01, 1),
	REQ_INT_TEMP    (0x0F, 1),
	REQ_MODULE_INFO (0x50, 1),
	REQ_ODO         (0x0A, 1),
	REQ_PROTOCOL_VER(0x49, 1),
	REQ_RPM         (0x0C, 1),
	REQ_RUNTIME     (0x59, 1),
	REQ_SPEED       (0x0D, 1),
	REQ_TPMS        (0x0E, 1),
	REQ_SENS_TEMP   (0x02, 1),
	REQ_VIN_1       (0x11, 1),
	REQ_VIN_2       (0x12, 1),
	REQ_VIN_3       (0x13, 1),
	REQ_VIN_4       (0x14, 1),
	REQ_VIN_5       (0x15, 1),
	REQ_VIN_6       (0x16, 1);
}
