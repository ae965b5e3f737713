/*
 * Maps each response message kind to a distinct numeric id and a message byte count, which ranges
 * from 2 to 5 across the entries.
 */
package com.ixsafen.voxxware.ble.ds4

enum class D2dResMessageType(val id: Int, val messageByteCount: Int) {
	/**
	 * SET_2WAY_STATUS and SET_AUTH_RESPONSE are the only entries with 5 bytes. Ids above 0x7F turn
	 * negative as a Byte, for example 0xD0 becomes -48.
	 */
	SET_2WAY_STATUS   (0xD0, 5),
	SET_AUTH_RESPONSE (0xE0, 5),
	SET_BAT_VOLT      (0x3B, 2),
	SET_CLR_DTC       (0x36, 2),
	SET_DTC           (0x34, 2),
	SET_DTC_CODE      (0x35, 3),
	SET_ENG_TEMP      (0xF5, 2),
	SET_EXTENDED_STATUS(0x75, 4),
	SET_EXTENDED_STATUS_SUPPORT  (0x57, 4),
	SET_FUEL_LEVEL    (0x37, 2),
	SET_FW_ID       (0x53, 3),
	SET_FW_VERSION  (0x55, 3),
	SET_HW_VERSION  (0x52, 3),
	SET_INT_TEMP      (0xF0, 2),
	SET_ODO           (0x3A, 4),
	SET_PLATFORM_ID (0x51, 3),
	SET_PROTOCOL_VER(0x4A, 3),
	SET_RUNTIME       (0x5A, 2),
	SET_RPM           (0xF3, 3),
	SET_SPEED         (0xFA, 2),
	SET_STATUS      (0xFE, 3),
	SET_TPMS          (0x3E, 2),
	SET_SENS_TEMP     (0xF6, 2),
	/**
	 * SET_VIN_1 has a byte count of 3, while SET_VIN_2 through SET_VIN_6 have 4.
	 */
	SET_VIN_1       (0x21, 3),
	SET_VIN_2       (0x22, 4),
	SET_VIN_3       (0x23, 4),
	SET_VIN_4       (0x24, 4),
	SET_VIN_5       (0x25, 4),
	SET_VIN_6       (0x26, 4);
}
