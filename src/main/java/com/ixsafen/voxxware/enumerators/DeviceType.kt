/*
 * Maps device name strings to device kinds and gives each kind a display label, a product name and
 * family checks.
 */
package com.ixsafen.voxxware.enumerators

import java.util.Locale

enum class DeviceType {
    DS4,
    DS4_LIGHT,
    DS4_PLUS,
    DS4WS,
    WSS_A,
    WSS,
    APS,
    CCM,
    DS4CCM,
    UNKNOWN;

    companion object {
        fun from(string: String): DeviceType {
            // Uppercases with Locale.ROOT, so "ble" gives DS4; "SIREN" and "DEI-SIRN" both give
            // DS4WS, and no string yields DS4_LIGHT or DS4_PLUS.
            return when (string.uppercase(Locale.ROOT)) {
                "DEI-BLE", "BLE", "DS4" -> DS4
                "APS" -> APS
                "CCM" -> CCM
                "WSS" -> WSS
                "DS4WS" -> DS4WS
                "SIREN" -> DS4WS
                "WSS_A" -> WSS_A
                "DEI-SIRN" -> DS4WS
                "DS4CCM" -> DS4CCM
                else -> UNKNOWN
            }
        }
    }

    //do not mess device names
    fun toStringDescription(): String {
        return when (this) {
            DS4 -> "DS4"
            DS4_LIGHT -> "DS4 Light"
            DS4_PLUS -> "DS4+"
            DS4WS -> "BLE Siren"
            WSS_A -> "Wireless Shock & Tilt"
            WSS -> "BLE - 8704W"
            APS -> "APS"
            CCM -> "CCM"
            DS4CCM -> "DS4CCM"
            UNKNOWN -> "Unknown"
        }
    }

    /**
     * Collapses the DS4 family to "DS4" and returns an empty string for UNKNOWN; every other kind
     * returns its constant name.
     */
    fun toProductName(): String {
        return when (this) {
            DS4-> "DS4"
            DS4_LIGHT -> "DS4"
            DS4_PLUS -> "DS4"
            DS4WS -> "DS4WS"
            WSS_A -> "WSS_A"
            WSS -> "WSS"
            APS -> "APS"
            CCM -> "CCM"
            DS4CCM -> "DS4CCM"
            UNKNOWN -> ""
        }
    }

    fun isDs4Family() = (this == DS4) || (this == DS4_LIGHT) || (this == DS4_PLUS)

    /**
     * Only WSS counts here; WSS_A is not included.
     */
    fun isWssDevice() = this == WSS

    fun isAPSDevice() = this == APS

    fun isCCMDevice() = this == CCM

}
