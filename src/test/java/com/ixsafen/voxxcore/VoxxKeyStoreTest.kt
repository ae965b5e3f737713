/*
 * Sends 36 random bytes through VoxxKeyStore. The ciphertext must differ from the input, and a
 * second instance made with the same alias must decrypt it back exactly.
 */
package com.ixsafen.voxxcore

import com.ixsafen.host.AndroidKeyStoreStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class VoxxKeyStoreTest {

    @Before
    fun setUp() {
        // Robolectric has no AndroidKeyStore provider, so this runs before any VoxxKeyStore is
        // made; a repeated call leaves the installed provider in place.
        AndroidKeyStoreStandIn.install()
    }

    @Test
    fun encryptedDataDecryptsExactlyWithTheKeyOfTheSameAlias() {
        val data = Random.nextBytes(36)

        val encrypted = VoxxKeyStore("com.ixsafen.voxxcore.test").encrypt(data)

        assertFalse(encrypted.contentEquals(data))
        // A later instance (the next launch) finds the key under the same alias.
        assertArrayEquals(data, VoxxKeyStore("com.ixsafen.voxxcore.test").decrypt(encrypted))
    }
}
