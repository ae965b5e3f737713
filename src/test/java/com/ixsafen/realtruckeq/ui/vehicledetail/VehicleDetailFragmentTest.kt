package com.ixsafen.realtruckeq.ui.vehicledetail

import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.logInAsDemo
import com.ixsafen.realtruckeq.openDrawer
import com.ixsafen.realtruckeq.ui.vehicles.VehiclesFragmentTest.Companion.rows
import com.ixsafen.realtruckeq.waitForText
import com.ixsafen.realtruckeq.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleDetailFragmentTest {

    private fun vehicles(driver: AppDriver) =
        driver.openDrawer().click("vehiclesDrawerMenuItem").waitUntil { rows(driver).isNotEmpty() }

    /** Opens a vehicle of the list and waits until it has loaded (Save is enabled then). */
    private fun open(driver: AppDriver, name: String) =
        driver.click(name).waitUntil { driver.find("saveButton")?.isEnabled == true }

    /** Back on the list once it shows these rows (name, selected mark). */
    private fun listShows(driver: AppDriver, expected: List<Pair<String, Boolean>>) {
        driver.waitUntil { rows(driver) == expected }
    }

    @Test
    fun vehicleDetailRenamesAndSelectsTheVehicleAndShowsItsModules() {
        val driver = vehicles(AppDriver().launch().logInAsDemo())
        val detail = open(driver, "My Vehicle 2").screen()
        assertTrue(detail, detail.contains("vehicleNameEditText: My Vehicle 2"))
        assertTrue(detail, detail.contains("cabinModuleTextView: Cabin module: DEI-2"))
        assertTrue(detail, detail.contains("coverModuleTextView: Cover module: DEIP2"))

        driver.type("vehicleNameEditText", "Work truck").click("saveButton")
        listShows(driver, listOf("My Vehicle 1" to true, "Work truck" to false, "My Vehicle 3" to false))

        // Making another vehicle the selected one goes to the dashboard, which shows it.
        open(driver, "Work truck").click("selectedCheckbox").click("saveButton").waitForText("vehicleNameTextView")
        assertTrue(driver.screen(), driver.screen().contains("vehicleNameTextView: Work truck"))
        vehicles(driver)
        listShows(driver, listOf("My Vehicle 1" to false, "Work truck" to true, "My Vehicle 3" to false))
    }

    @Test
    fun anEmptyNameIsRefused() {
        val driver = vehicles(AppDriver().launch().logInAsDemo())

        open(driver, "My Vehicle 2").type("vehicleNameEditText", "").click("saveButton")
        assertTrue(driver.screen(), driver.screen().contains("The vehicle name is invalid."))
        driver.click("OK").back()
        listShows(driver, listOf("My Vehicle 1" to true, "My Vehicle 2" to false, "My Vehicle 3" to false))
    }

    @Test
    fun deletingKeepsOrMovesTheSelectionAndTheLastGoesToWelcome() {
        val driver = vehicles(AppDriver().launch().logInAsDemo())

        // Cancelled: nothing is deleted.
        open(driver, "My Vehicle 2").click("deleteButton").click("Cancel").back()
        listShows(driver, listOf("My Vehicle 1" to true, "My Vehicle 2" to false, "My Vehicle 3" to false))

        // Another than the selected one: back to the list, the selection stays.
        open(driver, "My Vehicle 2").click("deleteButton").click("Yes")
        listShows(driver, listOf("My Vehicle 1" to true, "My Vehicle 3" to false))

        // The selected one: the first one left becomes selected and the dashboard shows it.
        open(driver, "My Vehicle 1").click("deleteButton").click("Yes").waitForText("vehicleNameTextView")
        assertTrue(driver.screen(), driver.screen().contains("vehicleNameTextView: My Vehicle 3"))
        vehicles(driver)
        listShows(driver, listOf("My Vehicle 3" to true))

        // The last one: the welcome screen.
        open(driver, "My Vehicle 3").click("deleteButton").click("Yes").waitForText("helloTextView")
        assertTrue(driver.screen(), driver.screen().contains("addVehicleButton: Add vehicle"))
        assertEquals(null, driver.find("vehicleNameTextView"))
    }
}
