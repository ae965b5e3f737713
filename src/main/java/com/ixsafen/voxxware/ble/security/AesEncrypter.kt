/*
 * Encrypts a byte array with AES in ECB mode without padding, using a raw key supplied by the
 * caller. Each encrypt call builds a fresh Cipher, initialises it with the key and runs doFinal.
 * Every checked crypto exception from cipher lookup, key setup or encryption is rethrown as
 * UnsupportedOperationException, which names the algorithm specification and keeps the original as
 * its cause.
 */
package com.ixsafen.voxxware.ble.security

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

class AesEncrypter {

    companion object {
        private const val ALGORITHM_FAMILY = "AES"
        private const val ALGORITHM_MODE = "ECB"
        private const val ALGORITHM_PADDING = "NoPadding"
        private const val ALGORITHM_SPECIFICATION = "$ALGORITHM_FAMILY/$ALGORITHM_MODE/$ALGORITHM_PADDING"
    }

    /**
     * Because there is no padding, the message length must be a multiple of 16 bytes, or doFinal
     * throws IllegalBlockSizeException. The key must be a valid AES length (16, 24 or 32 bytes),
     * or init throws InvalidKeyException. Both surface as UnsupportedOperationException.
     */
    fun encrypt(message: ByteArray?, sessionKey: ByteArray): ByteArray {
        try {
            val cipher = getCipher()
            val key = SecretKeySpec(sessionKey, ALGORITHM_FAMILY)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return cipher.doFinal(message)
        } catch (e: InvalidKeyException) {
            throwAlgorithmShouldBeSupportedException(e)
        } catch (e: BadPaddingException) {
            throwAlgorithmShouldBeSupportedException(e)
        } catch (e: IllegalBlockSizeException) {
            throwAlgorithmShouldBeSupportedException(e)
        }

        // Kotlin cannot tell that the helper never returns, because it is declared as Unit rather
        // than Nothing. This throw satisfies the non-Unit return type.
        throw IllegalStateException("Impossible to reach, all code paths returning or throwing above.")
    }

    private fun getCipher(): Cipher {
        try {
            return Cipher.getInstance(getAlgorithmSpecification())
        } catch (e: NoSuchAlgorithmException) {
            throwAlgorithmShouldBeSupportedException(e)
        } catch (e: NoSuchPaddingException) {
            throwAlgorithmShouldBeSupportedException(e)
        }

        throw IllegalStateException("Impossible to reach, all code paths returning or throwing above.")
    }

    /**
     * Builds the same "AES/ECB/NoPadding" string as ALGORITHM_SPECIFICATION, which is the value
     * the error message reports.
     */
    private fun getAlgorithmSpecification(): String {
        return String.format("%s/%s/%s", ALGORITHM_FAMILY, ALGORITHM_MODE, ALGORITHM_PADDING)
    }

    /**
     * Always throws, so callers that need a value must still end with their own throw.
     */
    private fun throwAlgorithmShouldBeSupportedException(cause: Throwable) {
        throw UnsupportedOperationException(String.format("Unsupported AES encryption specification. This should not happen as algorithm specification [%s] should be supported on the platform.", ALGORITHM_SPECIFICATION), cause)
    }
}
