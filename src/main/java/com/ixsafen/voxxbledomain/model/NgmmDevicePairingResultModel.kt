/*
 * Plain holder of the pairing auth and session key bytes, with no equality override.
 */
package com.ixsafen.voxxbledomain.model

class NgmmDevicePairingResultModel(
    val authKey: ByteArray,
    val sessionKey: ByteArray
)
