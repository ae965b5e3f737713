package com.ixsafen.voxxcore

/**
 * Encrypts and decrypts small secrets with a key that never leaves the platform key store.
 */
interface IVoxxKeyStore {

    /**
     * @return the encrypted form of data; decrypt gives data back unchanged.
     */
    fun encrypt(data: ByteArray): ByteArray

    /**
     * @param data bytes produced by [encrypt] with the same key.
     */
    fun decrypt(data: ByteArray): ByteArray
}
