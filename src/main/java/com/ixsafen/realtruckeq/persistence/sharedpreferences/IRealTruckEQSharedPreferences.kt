/*
 * Declares one read-only property, dbKey, which holds a byte array.
 */
package com.ixsafen.realtruckeq.persistence.sharedpreferences

interface IRealTruckEQSharedPreferences {
    val dbKey: ByteArray
}
