/*
 * Maps numeric address ids to named constants; any number not listed becomes UNKNOWN.
 */
package com.ixsafen.voxxware.enumerators

enum class AddressIdEnum(val value: Int) {
    AUTO_ID(0),
    WSS_ID(40),
    MAIN_MODULE_ID(254),
    ANY_ID(255),
	/**
	 * UNKNOWN shares 255 with ANY_ID, so from(255) returns ANY_ID and never UNKNOWN.
	 */
	UNKNOWN(255);

    companion object {
        fun from(intValue: Int): AddressIdEnum {
            return when (intValue) {
                0 -> AUTO_ID
                40 -> WSS_ID
                254 -> MAIN_MODULE_ID
                255 -> ANY_ID
                else -> {
                    UNKNOWN
                }
            }
        }
    }
}
