/*
 * Runs one side of a 128-bit Diffie-Hellman exchange over a caller-supplied base byte and a
 * 16-byte modulus. computePublicData must run first: it draws a random secret and stores
 * base^secret mod modulus. computeSessionKey then raises the peer's 16-byte public value to that
 * same secret. Each getter returns its stored value as exactly 16 big-endian bytes, and throws if
 * the matching compute step has not run.
 */
package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import java.math.BigInteger
import java.security.SecureRandom
import timber.log.Timber

class DiffieHellmanKeyExchange(commonBase: Byte, commonModulus: ByteArray) {

    companion object {
        private const val DATA_LENGTH_IN_BYTES = 16
        private const val DATA_LENGTH_IN_BITS = DATA_LENGTH_IN_BYTES * 8
    }

    private val mCommonBase: BigInteger
    private val mCommonModulus: BigInteger
    private var mPublicData: BigInteger? = null
    private var mSecretData: BigInteger? = null
    private var mSessionKey: BigInteger? = null

    init {
        checkDataLength(commonModulus, "common modulus")
        // The base byte is read as unsigned, so 0xFF becomes 255 rather than -1.
        mCommonBase = BigInteger(1, byteArrayOf(commonBase))
        mCommonModulus = BigInteger(1, commonModulus)
    }

    fun computePublicData() {
        mSecretData = generateSecretData()
        mPublicData = mCommonBase.modPow(mSecretData, mCommonModulus)
    }

    fun computeSessionKey(remotePublicData: ByteArray) {
        Timber.d("Process Pairing key exchange remote public data is [%s]",
                Bytes.bytesToHex(remotePublicData)
        )
        checkDataLength(remotePublicData, "remote public")
        // If computePublicData has not run, the exponent mSecretData is still null and this modPow
        // fails.
        mSessionKey = BigInteger(1, remotePublicData).modPow(mSecretData, mCommonModulus)
    }

    fun getPublicData(): ByteArray {
        if (mPublicData == null) {
            throw IllegalArgumentException("Public data has not been computed yet, did you call computePublicData?")
        }
        return extractKeyFromBigInteger(mPublicData!!)
    }

    fun getSecretData(): ByteArray {
        if (mSecretData == null) {
            throw IllegalArgumentException("Secret key has not been computed yet, did you call computePublicData?")
        }
        return extractKeyFromBigInteger(mSecretData!!)
    }

    fun getSessionKey(): ByteArray {
        if (mSessionKey == null) {
            throw IllegalArgumentException("Session key has not been computed yet, did you call computeSessionKey?")
        }
        return extractKeyFromBigInteger(mSessionKey!!)
    }

    protected fun generateSecretData(): BigInteger {
        val randomSecretData = generateSecureRandom(DATA_LENGTH_IN_BYTES)
        // With the two top bits of a 16-byte value cleared, the secret stays below 2^126.
        clearTopTwoMostSignificantBits(randomSecretData)
        return BigInteger(1, randomSecretData)
    }

    fun clearTopTwoMostSignificantBits(data: ByteArray?) {
        if (data == null) {
            return
        }
        // Only byte 0 changes; it is the most significant byte once read big-endian. The bits
        // changed are at indexes 7 and 6, given as Byte.SIZE_BITS - 1 and - 2.
        data[0] = Bytes.unsetBit(Bytes.unsetBit(data[0], Byte.SIZE_BITS - 1), Byte.SIZE_BITS - 2)
    }

    protected fun checkDataLength(data: ByteArray, dataLabel: String?) {
        if (data.size != DATA_LENGTH_IN_BYTES) {
            throw IllegalArgumentException(String.format("Expecting data %s to have [%s bytes (%s bits)] but got [%s byte(s)].", dataLabel, DATA_LENGTH_IN_BYTES, DATA_LENGTH_IN_BITS, data.size))
        }
    }

    private fun extractKeyFromBigInteger(key: BigInteger): ByteArray {
        val bytes = key.toByteArray()

        if (bytes.size == DATA_LENGTH_IN_BYTES) {
            return bytes
        } else if (bytes.size > DATA_LENGTH_IN_BYTES) {
            // BigInteger.toByteArray uses signed two's complement, so a value with bit 127 set
            // gains a leading 0x00 sign byte and comes out as 17 bytes. Dropping index 0 restores
            // the 16 magnitude bytes.
            return bytes.copyOfRange(1, DATA_LENGTH_IN_BYTES + 1)
        }

        // Left-pad shorter big-endian values with zeros up to the fixed length
        val fixedBytes = ByteArray(DATA_LENGTH_IN_BYTES)
        // For example, the 2-byte value 0x01 0x02 lands at indexes 14 and 15, after 14 leading
        // zeros.
        for (i in 0..(bytes.size - 1)) {
            fixedBytes[DATA_LENGTH_IN_BYTES - bytes.size + i] = bytes[i]
        }
        return fixedBytes
    }

    private fun generateSecureRandom(keyLengthInBytes: Int): ByteArray {
        val random = SecureRandom()
        val bytes = ByteArray(keyLengthInBytes)
        random.nextBytes(bytes)
        return bytes
    }
}
