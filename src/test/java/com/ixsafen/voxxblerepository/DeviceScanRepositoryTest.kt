/*
 * Checks that a DeviceScanRepository scan filtered on the name prefix "DEI-", given timeout = 1,
 * ends with a TimeoutException when no module is on the air.
 */
package com.ixsafen.voxxblerepository

import com.ixsafen.voxxblerepository.model.DeviceScanFilterModel
import com.ixsafen.realtruckeq.forgetStartedScans
import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.sim.SimulatedDevices
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class DeviceScanRepositoryTest {

    @After
    fun tearDown() = SimulatedDevices.get().reset()

    @Test
    fun aScanWithNoModuleInRangeEndsAtItsTimeout() {
        // Removal follows the reset, so the module is taken from the freshly reset set, and
        // forgetStartedScans runs before the repository is made.
        SimulatedDevices.get().reset()
        SimulatedDevices.get().remove(SimulatedDevices.MODULE_MAC)
        forgetStartedScans()

        // awaitDone stops waiting after 10 seconds; assertError then passes only if the stream has
        // already ended with a TimeoutException.
        DeviceScanRepository(RxBleClient.create(RuntimeEnvironment.getApplication()))
            .scan(DeviceScanFilterModel(listOf("DEI-")), timeout = 1)
            .test().awaitDone(10, TimeUnit.SECONDS)
            .assertError(TimeoutException::class.java)
    }
}
