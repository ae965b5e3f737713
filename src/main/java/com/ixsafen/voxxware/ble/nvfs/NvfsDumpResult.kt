/*
 * Holds a map from NVFS variable names to raw byte values, plus optional firmware, bootloader and
 * platform strings, and offers lookups by NvfsVariable or by raw name. The metadata fields have
 * private setters and are filled only by the second constructor; the first constructor leaves them
 * null. Enum-based lookups go through internalName to the same map as the string-based ones.
 */
package com.ixsafen.voxxware.ble.nvfs

import java.util.Locale
import timber.log.Timber

class NvfsDumpResult {

    /**
     * Can be null only through the first constructor; every lookup then throws
     * NullPointerException via !!, while toString still works and reports 0 variables.
     */
    val values: Map<String, ByteArray>?

    var firmwareName: String? = null
        private set

    var firmwareVersion: String? = null
        private set

    var bootVersion: String? = null
        private set

    var platform: String? = null
        private set

    constructor(values: Map<String, ByteArray>?) {
        Timber.d("APP DUMP RES")
        this.values = values
    }

    constructor(
        values: Map<String, ByteArray>,
        firmwareName: String?,
        firmwareVersion: String?,
        bootVersion: String?,
        platform: String?
    ) {
        this.values = values
        this.firmwareName = firmwareName
        this.firmwareVersion = firmwareVersion
        this.bootVersion = bootVersion
        this.platform = platform
    }

    fun hasVariable(variable: NvfsVariable): Boolean {
        return values!!.containsKey(variable.internalName)
    }

    /**
     * Throws NullPointerException when the variable is absent, whereas getVariable returns null
     * for a missing name.
     */
    fun getVariableByte(variable: NvfsVariable): ByteArray {
        return getVariable(variable.internalName)!!
    }

    fun getVariable(variableName: String): ByteArray? {
        return values!!.get(variableName)
    }

    fun getVariableAsString(variable: NvfsVariable): String? {
        return getVariableAsString(variable.internalName)
    }

    fun getVariableAsString(variableName: String): String? {
        val data = getVariable(variableName) ?: return null

        // Decodes as US-ASCII, the same charset NvfsWriteRequest uses when it turns string values
        // into bytes.
        return String(data, Charsets.US_ASCII)
    }

    /**
     * Null metadata fields print as the text null, because %s renders null that way.
     */
    override fun toString(): String {
        return String.format(
            Locale.US,
            "NVFS Dump (Firmware %s (%s), Bootloader %s, Platform %s, %d Variables)",
            firmwareName,
            firmwareVersion,
            bootVersion,
            platform,
            values?.size ?: 0
        )
    }
}
