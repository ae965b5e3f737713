/*
 * Runs WhitelistReadCommand against a simulated module whose whitelist reply bytes the test sets,
 * then checks the decoded trusted device list. Before each test the simulated devices are reset
 * and only this module is added, a manager is got for its address, and a connection is held open.
 * tearDown closes that connection and removes the module. One test reads two rows and then an
 * empty reply; the other cuts a row short and expects a PacketException.
 */
package com.ixsafen.voxxware.ble.commands.whitelist

import org.robolectric.RuntimeEnvironment
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.CommandType
import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.sim.SimulatedDevices
import com.polidea.rxandroidble3.sim.SimulatedPeripheral
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Whitelist rows as a module sends them: index, phone id (6), 1 skipped, attributes (4), name (13, FF padded), 1 trailing. */
@RunWith(RobolectricTestRunner::class)
class WhitelistReadCommandTest {

    /** A module that answers WHITELIST_READS with the rows given. */
    private class RowsModule : SimulatedPeripheral("C8:5C:A2:00:99:01", "DEI-9901") {
        /**
         * Volatile, so a value that the test thread writes is seen by the onControl call that
         * answers the next read.
         */
        @Volatile var rows = ByteArray(0)
        override fun advertisedData() = byteArrayOf(0, 0, 0)
        override fun deviceType() = "DS4"
        override fun onControl(type: CommandType, request: PacketDecoder) {
            // Only WHITELIST_READS gets the rows, sent back as a WHITELIST_ROWDATAS reply; every
            // other command goes to the base peripheral's handling.
            if (type == CommandType.WHITELIST_READS) reply(CommandType.WHITELIST_ROWDATAS, *rows) else super.onControl(type, request)
        }
    }

    private val module = RowsModule()
    private lateinit var manager: BluetoothConnectionManager
    private lateinit var link: Disposable

    /**
     * Takes ints so bytes above 0x7F can be written plainly; toByte keeps the low 8 bits, so 0xAA
     * becomes -86.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /**
     * One 26-byte row: index (1), phone id (6), a zero (1), attributes (4), name (13), a zero (1).
     * The name bytes go into 13 bytes, and the rest is filled with 0xFF from name.length on, which
     * equals the byte count for the short ASCII names used here. "Pixel" gives 5 letters and 8 FF
     * bytes.
     */
    private fun row(index: Int, phoneId: ByteArray, attributes: ByteArray, name: String) =
        byteArrayOf(index.toByte()) + phoneId + 0 + attributes + name.toByteArray().copyOf(13).also { it.fill(0xFF.toByte(), name.length, 13) } + 0

    @Before
    fun setUp() {
        SimulatedDevices.get().reset()
        SimulatedDevices.get().add(module)
        // Managers kept from earlier tests are dropped before one is asked for, so this test's
        // manager is made over the new client.
        BluetoothConnectionManager.disposeAllInstances()
        manager = BluetoothConnectionManager.getInstanceForMacAddress(RxBleClient.create(RuntimeEnvironment.getApplication()), module.macAddress)
        // The subscription is held in link so the connection stays open for the commands; tearDown
        // disposes it.
        link = manager.establishConnection(false).subscribe()
    }

    @After
    fun tearDown() {
        link.dispose()
        SimulatedDevices.get().remove(module.macAddress)
    }

    /**
     * Sends the read with a null argument and blocks at most 3 seconds for trustedDeviceList; a
     * timeout or decode error is thrown here and fails the test.
     */
    private fun read() = WhitelistReadCommand(manager).getSendCommandObservable(null).timeout(3, TimeUnit.SECONDS).blockingGet().trustedDeviceList

    @Test
    fun decodesEveryRowOfTheFirstRowsPacket() {
        // The phone id holds frame bytes, which travel escaped.
        val phoneId = bytes(0xAA, 0xBB, 0xCC, 0x01, 0x02, 0x03)
        // Indexes 1 and 8 show that the index is taken from the row bytes rather than from the
        // row's position.
        module.rows = row(1, phoneId, bytes(1, 2, 3, 4), "Pixel") + row(8, bytes(0xC8, 0x5C, 0xA2, 0x01, 0x4A, 0x21), bytes(0, 0, 0, 0), "DEIP-4A21")
        val devices = read()
        assertEquals(listOf(1, 8), devices.map { it.index })
        assertArrayEquals(phoneId, devices[0].phoneId.value)
        assertArrayEquals(bytes(1, 2, 3, 4), devices[0].attributes)
        assertEquals(listOf("Pixel", "DEIP-4A21"), devices.map { it.name })
        assertTrue(devices[1].isPeripheral)

        module.rows = ByteArray(0)
        // An empty rows packet must give an empty list, not an error.
        assertEquals(emptyList<Any>(), read())
    }

    @Test
    fun aShortRowFailsTheRead() {
        // copyOf(25) drops the trailing byte of the 26-byte row.
        module.rows = row(1, bytes(1, 2, 3, 4, 5, 6), bytes(0, 0, 0, 0), "Pixel").copyOf(25)
        // test() is used instead of read() so the error can be asserted; the 4-second wait
        // outlasts the 3-second timeout, and a PacketException rather than a TimeoutException is
        // required.
        WhitelistReadCommand(manager).getSendCommandObservable(null).timeout(3, TimeUnit.SECONDS).test()
            .awaitDone(4, TimeUnit.SECONDS).assertError(PacketException::class.java)
    }
}
