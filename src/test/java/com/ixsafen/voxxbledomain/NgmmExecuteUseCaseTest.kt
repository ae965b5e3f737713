/*
 * Runs NgmmExecuteUseCase against the simulated module: connect, authorise with a key, run one
 * command, release the link. setUp resets the simulator and connection managers and stores the
 * phone's entry with sessionKey, as after pairing. Each run waits up to 20 seconds for the use
 * case to finish, then until the module reports no connection. One test shows a wrong key fails
 * before the lock runs; the other shows an unanswered command times out and the next run still
 * works.
 */
package com.ixsafen.voxxbledomain

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixsafen.voxxblerepository.exception.AuthenticationFailedException
import com.ixsafen.voxxware.ble.commands.PingCommand
import com.ixsafen.voxxware.ble.commands.SendControlLockCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.realtruckeq.forgetStartedScans
import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.sim.SimulatedDevices
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.random.Random

/** Connect, authorise with the stored keys, run one command, release the link: against the simulated module. */
@RunWith(RobolectricTestRunner::class)
class NgmmExecuteUseCaseTest {

    /**
     * A getter, so each access reads the module as it is after the reset.
     */
    private val module get() = SimulatedDevices.get().module
    private val phoneId = byteArrayOf(0x21, 0x22, 0x23, 0x24, 0x25, 0x26)
    /**
     * Random for each test instance; any other random key is refused by the module.
     */
    private val sessionKey = Random.nextBytes(16)
    private lateinit var useCase: NgmmExecuteUseCase

    @Before
    fun setUp() {
        SimulatedDevices.get().reset()
        // Drops connection managers left by earlier tests, so each run connects afresh.
        BluetoothConnectionManager.disposeAllInstances()
        forgetStartedScans()
        // The phone as paired before.
        module.setPairingMode(false)
        // Entry 1 ties phoneId to sessionKey, with pairing mode off, so only that key authorises.
        module.putEntry(1, phoneId, "Phone", sessionKey)
        useCase = NgmmExecuteUseCase(RxBleClient.create(RuntimeEnvironment.getApplication()))
    }

    /**
     * The handler's result is mapped to Unit; the observer waits up to 20 seconds, then the link
     * must be down even after an error.
     */
    private fun run(key: ByteArray, handler: (BluetoothConnectionManager) -> io.reactivex.rxjava3.core.Single<*>) =
        useCase.connectAndExecute(SimulatedDevices.MODULE_MAC, phoneId, key) { handler(it).map { Unit } }
            .test().awaitDone(20, TimeUnit.SECONDS)
            .also { awaitLinkReleased() }

    /** The link is released after BLE_DONE, from the main thread, which a phone runs all the time. */
    private fun awaitLinkReleased() {
        // Gives up after 5 seconds and fails the assertion below.
        val end = System.currentTimeMillis() + 5000
        while (module.isConnected && System.currentTimeMillis() < end) {
            // Idling the main looper in 50 ms steps runs the posted release; the sleep lets work
            // on other threads proceed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertFalse("link still up", module.isConnected)
    }

    @Test
    fun aWrongKeyIsRefusedBeforeTheCommand() {
        val lock = { manager: BluetoothConnectionManager -> SendControlLockCommand(manager).getSendCommandObservable(null) }
        run(Random.nextBytes(16), lock).assertError(AuthenticationFailedException::class.java)
        // The module stayed unlocked, so the lock command never ran.
        assertFalse(module.isLocked)

        run(sessionKey, lock).assertComplete().assertNoErrors()
        assertTrue(module.isLocked)
    }

    @Test
    fun aCommandWithoutReplyTimesOutAndReleasesTheLink() {
        // Set inside the handler, after authorisation, so only the command goes unanswered.
        run(sessionKey) { manager ->
            module.silent = true
            SendControlLockCommand(manager).getSendCommandObservable(null)
        }.assertError(TimeoutException::class.java)

        // Restored, and a ping then completes, showing a new link works after the timeout.
        module.silent = false
        run(sessionKey) { manager -> PingCommand(manager).getSendCommandObservable(null) }.assertComplete().assertNoErrors()
    }
}
