/*
 * Matches an external type name case-insensitively using the default locale; "DMP" equals DMP and
 * "colt" equals COLT.
 */
package com.ixsafen.voxxware.enumerators

import java.util.Locale

enum class DeviceExternalType(private val externalTypeName: String) {
    COLT("colt"),
    DMP("dmp")
   ;

    fun equalsDeviceType(externalType: String): Boolean {
        return externalTypeName == externalType.lowercase(Locale.getDefault())
    }
}
