/*
 * Maps each known NVFS variable to its on-device name and a read-only flag. The companion object
 * adds helpers that build per-vehicle feature variable names and parse numeric ids from a module
 * id string and from a four-byte xpresskit id. isDeletable searches the enum entries, so it
 * reflects only names declared here.
 */
package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import timber.log.Timber

enum class NvfsVariable(val internalName: String, val isReadOnly: Boolean) {
    ANALOG_FEATURES("FEAT_DEI", false),
    ANALOG_FEATURES_VERSION("FEAT_DEI_VER", false),
    BRAND("BRAND", true),
    CONFIG_PORT("CONFIG_PORT", false),
    FIRMWARE_VERSION("BOOT_VER", true),
    HARDWARE_ID("HW_ID", true),
    HARDWARE_VERSION("HW_VER", true),
    LOCK_START_3X("FOB_CTRL", false),
    MODULE_ID("ID", true),
    PLATFORM("PLATFORM", true),
    REMOTE_ID("RFID", false),
    SERIAL_NUMBER("SERNUM", true),
    SYSTEM_TYPE("SYS_TYPE", false),
    TRANSMISSION_TYPE("_MANUAL", false),
    XPRESSKIT_ID("XPRESSKIT_ID", false),
    BLE_INFO("BLE_INFO", true),
    TEMPSENS("TEMPSENS", false);

    companion object {
        const val DIGITAL_FEATURES_PREFIX = "FEAT_FW_"
        const val DIGITAL_FEATURES_VERSION_SUFFIX = "_VER"

        private const val KIT_ID_LENGTH = 7
        private const val XPRESSKIT_ID_LENGTH = 4

        /**
         * Returns false only for entries flagged read-only. Any name outside the enum counts as
         * deletable, so a built name such as FEAT_FW_XYZ returns true.
         */
        fun isDeletable(variableName: String): Boolean {
            for (nvfsVariable in entries) {
                if (nvfsVariable.internalName == variableName) {
                    return !nvfsVariable.isReadOnly
                }
            }

            return true
        }

        /**
         * Example: vehicle code XYZ gives FEAT_FW_XYZ.
         */
        fun buildDigitalFeaturesName(vehicleCodeName: String): String {
            return String.format(
                "%s%s",
                DIGITAL_FEATURES_PREFIX,
                vehicleCodeName
            )
        }

        /**
         * Example: XYZ gives FEAT_FW_XYZ_VER, which is the result of buildDigitalFeaturesName with
         * the _VER suffix added.
         */
        fun buildDigitalFeaturesVersionName(vehicleCodeName: String): String {
            return String.format(
                "%s%s%s",
                DIGITAL_FEATURES_PREFIX,
                vehicleCodeName,
                DIGITAL_FEATURES_VERSION_SUFFIX
            )
        }

        /**
         * Converts bytes 0 and 1 with Bytes.asInt. Although only two bytes are read, a null array
         * or one shorter than four bytes yields null, so both ids need a complete four-byte value.
         */
        fun extractFirmwareId(xpresskitId: ByteArray?): Int? {
            if (xpresskitId != null && xpresskitId.size >= XPRESSKIT_ID_LENGTH) {
                val firmwareId = xpresskitId.copyOfRange(0, 2)
                return Bytes.asInt(*firmwareId.copyOf(firmwareId.size))
            } else {
                return null
            }
        }

        /**
         * Takes the last seven characters and parses them as a decimal Int; for example,
         * ABC0001234 gives tail 0001234, which parses to 1234.
         */
        fun extractKitId(moduleId: String?): Int? {
            if (moduleId == null || moduleId.length < KIT_ID_LENGTH) {
                return null
            }

            try {
                val kitId = moduleId.substring(moduleId.length - KIT_ID_LENGTH)
                return kitId.toInt()
            } catch (exception: Exception) {
                Timber.d("Wasn't able to correctly extract kit id from module id [%s].", moduleId)
                return null
            }
        }

        /**
         * Converts bytes 2 and 3 with Bytes.asInt, using the same null and length rules as
         * extractFirmwareId.
         */
        fun extractVehicleId(xpresskitId: ByteArray?): Int? {
            if (xpresskitId != null && xpresskitId.size >= XPRESSKIT_ID_LENGTH) {
                val vehicleId = xpresskitId.copyOfRange(2, 4)
                return Bytes.asInt(*vehicleId.copyOf(vehicleId.size))
            } else {
                return null
            }
        }
    }
}
