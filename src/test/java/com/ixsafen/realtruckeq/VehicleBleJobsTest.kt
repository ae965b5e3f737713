/*
 * Drives the app through AppDriver from launch, as a user would, and checks both the screens and
 * the state of the SimulatedDevices module and cover. Each test resets the simulated devices and
 * the connection managers in setUp, signs up, and goes through pairing; tearDown finishes the
 * activities again. Views are read by id paths such as "vehicleSection/statusTextView". waitFor
 * keeps settling the driver until its condition holds, or fails with a dump of the screen. command
 * paces dashboard taps at least 1.1 seconds apart and returns right after the tap, so the states
 * in between stay visible.
 */
package com.ixsafen.realtruckeq

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.widget.ProgressButton
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.polidea.rxandroidble3.sim.SimulatedCover
import com.polidea.rxandroidble3.sim.SimulatedDevices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.random.Random

/**
 * The Bluetooth jobs as a user does them, from the launcher activity, against the simulated module
 * DEI-4A21 and its cover DEIP-4A21: adding a vehicle, the dashboard's commands, the cover's movement
 * and the dashboard's first load.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleBleJobsTest {

    /**
     * Built anew in setUp for each test, after the devices are reset.
     */
    private lateinit var driver: AppDriver
    /**
     * devices, module and cover are getters, not stored values, so each access calls
     * SimulatedDevices.get() again and sees whatever it returns after reset.
     */
    private val devices get() = SimulatedDevices.get()
    private val module get() = devices.module
    private val cover get() = devices.cover
    /**
     * Wall-clock time of the last tap made by command; 0 until then, so the first command's sleep
     * works out negative and maxOf turns it into no wait.
     */
    private var lastCommand = 0L

    @Before
    fun setUp() {
        // Reset before the app exists, so the first load of every dashboard starts from the same
        // module and cover state.
        devices.reset()
        // Each test is a fresh start of the app: no connection manager and no scan counted yet.
        BluetoothConnectionManager.disposeAllInstances()
        forgetStartedScans()
        driver = AppDriver()
    }

    @After
    fun tearDown() {
        // Ends the activities, so no screen of this test keeps scanning into the next one.
        while (true) {
            // driver.activity is null once nothing is left, which ends the loop; each pass
            // finishes the current activity and settles before checking again.
            val activity = driver.activity ?: break
            activity.finish()
            driver.settle(maxMillis = 2000, quietMillis = 100)
        }
    }

    @Test
    fun addVehicle_pairsTheModuleWritesThePhoneNameAndShowsTheVehicle() {
        // The instruction steps are walked forward, back and forward again, so previousStepButton
        // must restore step 1's message.
        signUp()
        driver.click("addVehicleButton")
        assertEquals(string(R.string.pairing_instructions_step_1_top_message), text("topMessageTextView"))
        driver.click("nextStepButton")
        assertEquals(string(R.string.pairing_instructions_step_2_top_message), text("topMessageTextView"))
        driver.click("previousStepButton")
        assertEquals(string(R.string.pairing_instructions_step_1_top_message), text("topMessageTextView"))
        driver.click("nextStepButton")

        // With Bluetooth off the search screen says so, and scans once it is back on.
        setBluetooth(false)
        // This third step opens the search screen, here while Bluetooth is off.
        driver.click("nextStepButton")
        assertTrue(driver.screen().contains(string(R.string.bluetooth_disabled_message)))
        assertFalse(driver.find("scanButton")!!.isEnabled)
        setBluetooth(true)
        assertFalse(driver.screen().contains(string(R.string.bluetooth_disabled_message)))
        driver.click("scanButton")
        // The slash path finds nameTextView inside devicesListRecyclerView; the wait polls until
        // the scan has listed the module.
        waitFor("the module in the list") { text("devicesListRecyclerView/nameTextView") == SimulatedDevices.MODULE_NAME }
        // While the scan runs, scanButton stays disabled; stopping it enables scanButton again and
        // disables stopScanningButton.
        assertFalse(driver.find("scanButton")!!.isEnabled)
        driver.click("stopScanningButton")
        assertTrue(driver.find("scanButton")!!.isEnabled)
        assertFalse(driver.find("stopScanningButton")!!.isEnabled)

        // Confirmation: connected, the whitelist and the cover's general info read, ready to name.
        driver.click(SimulatedDevices.MODULE_NAME)
        // The row is tapped by the module's name. Validation ends when addVehicleButton turns
        // enabled, and the subtitle then shows the cover's name.
        waitFor("validation") { driver.find("addVehicleButton")?.isEnabled == true }
        assertEquals(SimulatedDevices.COVER_NAME, text("statusValidatingView/subTitleTextView"))

        // An empty name is refused, and can be corrected.
        driver.type("vehicleNameEditText", "")
        driver.click("addVehicleButton")
        waitFor("the name refused") { dialogMessage() == string(R.string.vehicle_name_is_invalid) }
        driver.click(string(R.string.ok))
        waitFor("the name field back") { driver.find("vehicleNameEditText")?.isEnabled == true }
        driver.type("vehicleNameEditText", "Work truck")
        driver.click("addVehicleButton")
        waitFor("the vehicle added") { dialogMessage() == string(R.string.ds4_pairing_success_message) }

        // The cover is also on the whitelist, under a name starting with DEIP, so the phone is the
        // single entry without that prefix; on this fresh module it takes index 1.
        val phone = module.whitelist.single { !it.getName().startsWith("DEIP") }
        assertEquals(1, phone.index)
        assertEquals(phoneName().take(11), phone.getName())
        // Once a phone is written, the module must have left pairing mode.
        assertFalse(module.isPairingMode)

        driver.click(string(R.string.ok))
        waitFor("the dashboard") { text("vehicleNameTextView") == "Work truck" }
    }

    @Test
    fun addVehicle_withAFullWhitelist_deletesAPairedPhoneFirst() {
        // Seven phone entries, at indexes 1 to 7, are written before the app connects, so the
        // module is already full when it is reached.
        for (index in 1..7) module.putEntry(index, byteArrayOf(0x10, 0, 0, 0, 0, index.toByte()), "Phone $index", Random.nextBytes(16))
        signUp()
        // click returns the driver, so the taps chain: add vehicle, then both instruction steps,
        // with Bluetooth left on.
        driver.click("addVehicleButton").click("nextStepButton").click("nextStepButton")
        waitFor("the module in the list") { text("devicesListRecyclerView/nameTextView") == SimulatedDevices.MODULE_NAME }
        driver.click(SimulatedDevices.MODULE_NAME)
        waitFor("the limit message") { dialogMessage() == string(R.string.device_reached_limit_of_paired_phones_message) }
        // With the list full, adding stays disabled until a phone is removed.
        assertFalse(driver.find("addVehicleButton")!!.isEnabled)

        driver.click(string(R.string.show_list))
        // The phones only (not the cover), in the order of their ids; the first ones fit on the screen.
        assertEquals(7, (driver.find("whiteListRecyclerView") as RecyclerView).adapter!!.itemCount)
        assertEquals(listOf("Phone 1", "Phone 2", "Phone 3"), rows().take(3).map { rowName(it) })
        // The delete icon of the Phone 2 row is tapped directly, since every row has one. settle
        // lets the confirmation dialog open before Yes is tapped.
        rows().single { rowName(it) == "Phone 2" }.findViewById<View>(R.id.deleteImageView)!!.performClick()
        driver.settle()
        driver.click(string(R.string.yes))
        // The deletion is checked on the module first, then on the screen: adding enabled again
        // and the row gone.
        waitFor("the phone deleted") { module.whitelist.none { it.getName() == "Phone 2" } }
        waitFor("adding allowed") { driver.find("addVehicleButton")?.isEnabled == true }
        assertFalse(rows().any { rowName(it) == "Phone 2" })

        driver.click("closeWhitelistButton")
        driver.type("vehicleNameEditText", "Truck")
        driver.click("addVehicleButton")
        waitFor("the vehicle added") { dialogMessage() == string(R.string.ds4_pairing_success_message) }
        // The new phone takes index 2, the one freed by the deletion.
        assertEquals(phoneName().take(11), module.whitelist.single { it.index == 2 }.getName())
    }

    @Test
    fun dashboardCommands_changeTheModuleAndShowTheResult() {
        openDashboardWithNewVehicle()
        // Right after the first load the vehicle shows unlocked, matching the reset module.
        assertEquals(string(R.string.unlocked), text("vehicleSection/statusTextView"))

        // On the vehicle section, the left button locks and the right one unlocks; each result is
        // checked both on screen and in the module.
        command("vehicleSection/leftProgressButton")
        waitFor("locked") { text("vehicleSection/statusTextView") == string(R.string.locked) }
        assertTrue(module.isLocked)

        command("vehicleSection/rightProgressButton")
        waitFor("unlocked") { text("vehicleSection/statusTextView") == string(R.string.unlocked) }
        assertFalse(module.isLocked)

        command("tailgateSection/leftProgressButton")
        // A successful command leaves ic_check as the button's mark, and the trunk open in the
        // module.
        waitFor("the trunk done") { showsStatus("tailgateSection/leftProgressButton", R.drawable.ic_check) }
        assertTrue(module.isTrunkOpen)

        command("tonneauSection/rightProgressButton")
        waitFor("the open done") { showsStatus("tonneauSection/rightProgressButton", R.drawable.ic_check) }
        // The cover goes on moving after the command reports success, so its position is waited
        // for separately.
        waitFor("the cover open") { cover.position == SimulatedCover.FULLY_OPEN }

        command("tonneauSection/leftProgressButton")
        waitFor("the close done") { showsStatus("tonneauSection/leftProgressButton", R.drawable.ic_check) }
        waitFor("the cover closed") { cover.position == SimulatedCover.FULLY_CLOSED }
        // With no dialog open, none of the five commands ended in the error message.
        assertNull(driver.dialog())
    }

    @Test
    fun dashboardCommands_refusedOrUnanswered_endInTheErrorMessage() {
        openDashboardWithNewVehicle()
        // The failure message is a format string filled with the vehicle's name, Truck as set by
        // addVehicle.
        val failed = string(R.string.bluetooth_connection_failed_message).format("Truck")

        // With refuseKeys set, the lock command ends in the failure dialog and the ic_close mark;
        // OK dismisses it before the next case.
        module.refuseKeys = true
        command("vehicleSection/leftProgressButton")
        waitFor("the refusal") { dialogMessage() == failed }
        assertTrue(showsStatus("vehicleSection/leftProgressButton", R.drawable.ic_close))
        driver.click(string(R.string.ok))

        module.refuseKeys = false
        // With silent set, the module gives no answer, so the app only fails on its own timeout.
        // For that reason the wait is raised from the default 20 s to 25 s, and the module must
        // still be unlocked.
        module.silent = true
        command("vehicleSection/leftProgressButton")
        waitFor("the timeout", 25_000) { dialogMessage() == failed }
        assertFalse(module.isLocked)
    }

    @Test
    fun coverMovement_followsTheAdvertisementsUntilOpenOrStopped() {
        openDashboardWithNewVehicle()
        val tonneauStatus = "tonneauSection/statusTextView"

        command("tonneauSection/rightProgressButton")
        // command returns right after the tap, so the opening text can be seen before the final
        // fully opened text.
        waitFor("opening") { text(tonneauStatus) == string(R.string.opening) }
        waitFor("fully open") { text(tonneauStatus) == string(R.string.fully_opened) }
        assertEquals(SimulatedCover.FULLY_OPEN, cover.position)

        command("tonneauSection/leftProgressButton")
        waitFor("closing") { text(tonneauStatus) == string(R.string.closing) }
        // Once the position reaches 40 or more, the test stops the cover itself, and the screen
        // must follow with partially open instead of a closed state.
        waitFor("half way") { cover.position >= 40 }
        cover.stop()
        waitFor("stopped part way") { text(tonneauStatus) == string(R.string.partially_open) }
    }

    @Test
    fun dashboardFirstLoad_readsTheModuleAndCoverStatus() {
        signUp()
        addVehicle()
        // The vehicle as it stands: locked, cover open.
        module.setStatus(byteArrayOf(0x01, 0x00, 0x00))
        cover.position = SimulatedCover.FULLY_OPEN
        // The status and position were changed after pairing and before OK opens the dashboard, so
        // the expected texts can only come from the dashboard's own first reads.
        forgetStartedScans()
        driver.click(string(R.string.ok))

        waitFor("the first load") {
            text("vehicleSection/statusTextView") == string(R.string.locked) &&
                text("tonneauSection/statusTextView") == string(R.string.fully_opened)
        }
    }

    /** Creates an account, which leads to the welcome screen. */
    private fun signUp() {
        // The app starts on the login screen, and its sign-up link opens the registration form.
        driver.launch()
        waitFor("the login screen") { driver.find("dontHaveAnAccountTextView") != null }
        driver.click("dontHaveAnAccountTextView")
        driver.type("emailEditText", "ble@test.example")
        driver.type("passwordEditText", "Passw0rd!23")
        driver.type("passwordConfirmationEditText", "Passw0rd!23")
        driver.type("securityQuestionAnswerEditText", "blue")
        // After registration the welcome screen appears, recognised by its addVehicleButton.
        driver.click("registerButton")
        waitFor("the welcome screen") { driver.find("addVehicleButton") != null }
    }

    /** From the welcome screen to the "vehicle added" message, as the shortest way a user takes. */
    private fun addVehicle() {
        // The same flow as the first test, without the Bluetooth toggle, the stop-scanning checks
        // or the refused name.
        driver.click("addVehicleButton").click("nextStepButton").click("nextStepButton")
        waitFor("the module in the list") { text("devicesListRecyclerView/nameTextView") == SimulatedDevices.MODULE_NAME }
        driver.click(SimulatedDevices.MODULE_NAME)
        waitFor("validation") { driver.find("addVehicleButton")?.isEnabled == true }
        driver.type("vehicleNameEditText", "Truck")
        driver.click("addVehicleButton")
        waitFor("the vehicle added") { dialogMessage() == string(R.string.ds4_pairing_success_message) }
    }

    /** A new vehicle on the dashboard, its first load done. */
    private fun openDashboardWithNewVehicle() {
        signUp()
        addVehicle()
        // The scans counted during pairing are forgotten again before OK on the success dialog
        // opens the dashboard.
        forgetStartedScans()
        driver.click(string(R.string.ok))
        // The wait needs the states the reset module and cover start in, so each later command is
        // checked against that known start.
        waitFor("the first load") {
            text("vehicleSection/statusTextView") == string(R.string.unlocked) &&
                text("tonneauSection/statusTextView") == string(R.string.fully_closed)
        }
    }

    /**
     * Taps a section button once it takes taps again (the last result shown, nothing loading).
     * Unlike AppDriver.click, which settles until the screen is quiet (the whole command and cover
     * movement), this returns at once, so the test sees the states in between.
     */
    private fun command(button: String) {
        // A user leaves a moment between taps: the dashboard takes one command per second.
        Thread.sleep(maxOf(0L, lastCommand + 1100 - System.currentTimeMillis()))
        // The tap is made only once the button is neither animating nor processing and canClick
        // allows it.
        waitFor("$button ready") {
            (driver.find(button) as ProgressButton).let { !it.isAnimating && !it.isProcessing && it.canClick() }
        }
        // performClick returns true only when a click listener ran, so a button without one fails
        // here.
        assertTrue(driver.find(button)!!.performClick())
        // Taken after the tap: a tap at t=5000 ms holds the next command until t=6100 ms.
        lastCommand = System.currentTimeMillis()
    }

    /** Switches Bluetooth as the user does in the phone's settings, which the system broadcasts. */
    private fun setBluetooth(on: Boolean) {
        // The shadow only changes what the adapter reports. Screens that listen for Bluetooth
        // changes learn of it from the ACTION_STATE_CHANGED broadcast, sent just as on a device.
        val adapter = (driver.application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(on)
        driver.application.sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF)
        )
        driver.settle()
    }

    /**
     * The condition is checked before each settle of at most 300 ms, so a condition that already
     * holds returns at once. After the deadline it fails with the screen's text.
     */
    private fun waitFor(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("no $what on the screen:\n${driver.screen()}")
            driver.settle(maxMillis = 300, quietMillis = 100)
        }
    }

    private fun string(@StringRes id: Int) = driver.application.getString(id)

    /**
     * Null when the path finds nothing, or finds a view that is not a TextView, so comparisons
     * simply fail and waits go on polling.
     */
    private fun text(id: String) = (driver.find(id) as? TextView)?.text?.toString()

    /**
     * Reads android.R.id.message, the view that holds an AlertDialog's message text; null when no
     * dialog is shown.
     */
    private fun dialogMessage() = (driver.dialog()?.findViewById<View>(android.R.id.message) as? TextView)?.text?.toString()

    /** The result mark a section button showed after its last command (the mark stays set once it fades). */
    private fun showsStatus(button: String, @DrawableRes mark: Int): Boolean {
        // createdFromResId, from Robolectric's drawable shadow, names the resource the drawable
        // was loaded from, so the mark can be compared by id.
        val status = (driver.find(button) as ProgressButton).findViewById<ImageView>(R.id.statusImageView)!!
        return status.drawable != null && shadowOf(status.drawable).createdFromResId == mark
    }

    /**
     * Only the attached children, so rows past the visible ones are missing even though the
     * adapter counts them.
     */
    private fun rows(): List<View> {
        val list = driver.find("whiteListRecyclerView") as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rowName(row: View) = row.findViewById<TextView>(R.id.nameTextView)!!.text.toString()

    /**
     * Capitalises the first letter of the manufacturer and of the device and joins them with a
     * space; "Maker Device" would be kept by the module as its first 11 characters, "Maker Devic".
     */
    private fun phoneName() = "${Build.MANUFACTURER.replaceFirstChar { it.uppercaseChar() }} ${Build.DEVICE.replaceFirstChar { it.uppercaseChar() }}"
}
