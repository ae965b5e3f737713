/*
 * Wraps a 6-byte identifier that is length-checked at construction and compared by array content.
 * Instances come only from the companion object. random fills 6 bytes from SecureRandom, and the
 * from overloads take raw bytes or a hex string. toString renders the bytes as hex.
 */
package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxbyteutils.ext.toHexString
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import java.security.SecureRandom

class PhoneId private constructor(value: ByteArray) {

    /**
     * The array is kept by reference, not copied. A caller that changes it after from also changes
     * this id, its equality and its hash.
     */
    val value: ByteArray = checkId(value)

    private fun checkId(value: ByteArray): ByteArray {
        if (value.size != ID_LENGTH_IN_BYTES) {
            throw IllegalArgumentException(String.format("Expecting id to have [%s bytes] but got [%s byte(s)].", ID_LENGTH_IN_BYTES, value.size))
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PhoneId

        if (!value.contentEquals(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        return value.contentHashCode()
    }

    override fun toString(): String {
        return value.toHexString()
    }

    companion object {

        private const val ID_LENGTH_IN_BYTES = 6

        fun random(): PhoneId {
            val random = ByteArray(ID_LENGTH_IN_BYTES)
            SecureRandom().nextBytes(random)
            return PhoneId(random)
        }

        fun from(value: ByteArray): PhoneId {
            return PhoneId(value)
        }

        fun from(value: String?): PhoneId {
            // A null string fails at !! with NullPointerException before any hex parsing takes
            // place.
            return PhoneId(Bytes.hexToBytes(value!!))
        }
    }
}
