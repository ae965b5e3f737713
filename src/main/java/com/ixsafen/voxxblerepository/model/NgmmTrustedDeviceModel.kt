package com.ixsafen.voxxblerepository.model

import com.ixsafen.voxxbyteutils.ext.toHexString

class NgmmTrustedDeviceModel(
    val index: Int,
    val authKey: ByteArray,
    val name: String,
    val attributes: ByteArray,
) {
    fun isPrimary(): Boolean {
        return index == 0
    }

    /**
     * A blank name, including whitespace only, falls back to the auth key as hex.
     */
    val displayName: String get() {
        return if (name.isBlank()) {
            //Return a hex string of the authentication key
            authKey.toHexString()
        } else {
            name
        }
    }

    /**
     * Names starting "DEI-" or "DEIP" are fixed; "DEIP" also marks peripherals.
     */
    val canBeRenamed: Boolean
        get() = !name.startsWith("DEI-") && !name.startsWith("DEIP")

    val isPeripheral: Boolean
        get() = name.startsWith("DEIP")

    /**
     * The auth key (phone id) as hex, which identifies the entry.
     */
    val address: String
        get() = authKey.toHexString()
}
