/*
 * Checks that RealTruckEQSharedPreferencesImpl gives the same 36-byte dbKey each time it is built
 * on the same application context, as on two launches. AndroidKeyStoreStandIn.install() runs
 * before each test.
 */
package com.ixsafen.realtruckeq.di.implementation

import com.ixsafen.host.AndroidKeyStoreStandIn
import com.ixsafen.voxxcore.VoxxKeyStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealTruckEQSharedPreferencesImplTest {

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
    }

    @Test
    fun databaseKeyStaysTheSameAcrossLaunches() {
        val context = RuntimeEnvironment.getApplication()

        // Two separate instances, each with its own VoxxKeyStore, so the only things they share
        // are the context and the key store's argument.
        val firstLaunch = RealTruckEQSharedPreferencesImpl(context, VoxxKeyStore("com.ixsafen.realtruckeq")).dbKey
        val nextLaunch = RealTruckEQSharedPreferencesImpl(context, VoxxKeyStore("com.ixsafen.realtruckeq")).dbKey

        assertEquals(36, firstLaunch.size)
        assertArrayEquals(firstLaunch, nextLaunch)
    }
}
