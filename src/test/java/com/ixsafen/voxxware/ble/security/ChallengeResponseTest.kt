/*
 * Rebuilds ChallengeResponse.build by hand. The first 8 challenge bytes, padded with zeros to 16,
 * are encrypted as one AES block in ECB mode without padding. The two 8-byte halves are XORed
 * together, and the 6-byte phone id is appended, giving 14 bytes.
 */
package com.ixsafen.voxxware.ble.security

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class ChallengeResponseTest {

    @Test
    fun responseIsTheFoldedCipherOfTheChallengeThenThePhoneId() {
        val key = ByteArray(16) { (it * 13 + 5).toByte() }
        val phoneId = byteArrayOf(0x11, 0x22, 0x33, 0x44, 0x55, 0x66)
        val challenge = ByteArray(17) { (it * 7 + 1).toByte() }

        val cipher = Cipher.getInstance("AES/ECB/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }
        // copyOf(8) keeps bytes 0 to 7 of the 17-byte challenge, and eight zeros complete the
        // 16-byte block that NoPadding requires.
        val encrypted = cipher.doFinal(challenge.copyOf(8) + ByteArray(8))
        // Byte i is encrypted[i] xor encrypted[i + 8], for i from 0 to 7.
        val folded = ByteArray(8) { (encrypted[it].toInt() xor encrypted[it + 8].toInt()).toByte() }
        val response = ChallengeResponse.build(phoneId, challenge, key)
        assertArrayEquals(folded + phoneId, response)

        // Only the first 8 bytes of the challenge count (an 8-byte challenge is accepted too); another key answers differently.
        assertArrayEquals(response, ChallengeResponse.build(phoneId, challenge.copyOf(8), key))
        // The reversed key bytes form another key, and the answer must change with it.
        assertFalse(response.contentEquals(ChallengeResponse.build(phoneId, challenge, key.reversedArray())))
    }
}
