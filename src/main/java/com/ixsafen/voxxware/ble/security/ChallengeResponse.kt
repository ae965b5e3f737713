/*
 * Builds a 14-byte challenge response. The first 8 challenge bytes, zero-padded to 16, are
 * AES-encrypted with the session key. The two 8-byte halves of the ciphertext are XORed together,
 * and the auth key is appended after them. build runs these steps in that order, and each step is
 * also public.
 */
package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import timber.log.Timber
import kotlin.experimental.xor

object ChallengeResponse {

    private val RESPONSE_LENGTH_IN_BYTES = 14
    private val MESSAGE_LENGTH_IN_BYTES = 8
    private val PHONE_ID_LENGTH_IN_BYTES = 6

    fun build(authKey: ByteArray, challenge: ByteArray, sessionKey: ByteArray): ByteArray {
        Timber.d("Building challenge response for phone id [%s] from challenge [%s].", Bytes.bytesToHex(authKey), Bytes.bytesToHex(challenge))
        val message = computeMessage(challenge)
        val encryptedMessage = AesEncrypter().encrypt(message, sessionKey)
        val foldedEncryptedMessage = foldEncryptedMessage(encryptedMessage)
        Timber.d("Encrypted message is [%s] and folded encrypted message is [%s].", Bytes.bytesToHex(encryptedMessage), Bytes.bytesToHex(foldedEncryptedMessage))
        return computeResponse(authKey, foldedEncryptedMessage)
    }

    fun computeMessage(challenge: ByteArray): ByteArray {
        // For example, a 10-byte challenge keeps bytes 0..7 and gains 8 zero bytes, giving one
        // 16-byte AES block. A challenge shorter than 8 bytes yields a message whose length is not
        // a multiple of 16, which the unpadded cipher rejects.
        return challenge.take(MESSAGE_LENGTH_IN_BYTES).toByteArray() + ByteArray(MESSAGE_LENGTH_IN_BYTES)
    }

    fun foldEncryptedMessage(encryptedMessage: ByteArray): ByteArray {
        val foldedMessage = ByteArray(MESSAGE_LENGTH_IN_BYTES)
        for (i in 0 until MESSAGE_LENGTH_IN_BYTES) {
            // The input needs at least 16 bytes: byte i of the first half is XORed with byte i+8
            // of the second half.
            foldedMessage[i] = (encryptedMessage[i] xor encryptedMessage[i+MESSAGE_LENGTH_IN_BYTES])
        }
        return foldedMessage
    }

    fun computeResponse(authKey: ByteArray, foldedEncryptedMessage: ByteArray): ByteArray {
        val response = ByteArray(RESPONSE_LENGTH_IN_BYTES)
        val offset = foldedEncryptedMessage.size
        System.arraycopy(foldedEncryptedMessage, 0, response, 0, foldedEncryptedMessage.size)
        // The folded bytes fill offsets 0..7, and authKey starts at offset 8. An authKey longer
        // than 6 bytes overflows the 14-byte array, so arraycopy throws. A shorter one leaves
        // trailing zero bytes.
        System.arraycopy(authKey, 0, response, offset, authKey.size)
        return response
    }
}
