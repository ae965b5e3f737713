/*
 * Connects to the default simulated module with pairing mode off, writes an ALLOW_USER_PAIRING
 * packet through NgmmPacketWriter.write, and checks that the returned packet carries the same
 * bytes and that the module has switched pairing mode on.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.sim.SimulatedDevices
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NgmmPacketWriterTest {

    @After
    fun tearDown() = SimulatedDevices.get().reset()

    @Test
    fun aPacketIsWrittenToTheModule() {
        // The reset gives the default module, so no pairing state carries over from another test.
        SimulatedDevices.get().reset()
        val module = SimulatedDevices.get().module
        module.setPairingMode(false)
        val link = RxBleClient.create(RuntimeEnvironment.getApplication()).getBleDevice(SimulatedDevices.MODULE_MAC)
            .establishConnection(false).test()
        // Waits for the first emitted connection; link stays subscribed until the dispose at the
        // end, keeping the connection open for the write.
        val connection = link.awaitCount(1).values().first()
        val bytes = PacketEncoder().writeType(CommandType.ALLOW_USER_PAIRING).encode().payload

        val packet = NgmmPacketWriter.write(connection, bytes)

        assertArrayEquals(bytes, packet.payload)
        assertTrue(module.isPairingMode)
        link.dispose()
    }
}
