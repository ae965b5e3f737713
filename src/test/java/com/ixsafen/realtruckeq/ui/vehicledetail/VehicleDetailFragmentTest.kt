package com.ixsafen.realtruckeq.ui.vehicledetail

import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.logInAsDemo
import com.ixsafen.realtruckeq.openDrawer
import com.ixsafen.realtruckeq.ui.vehicles.VehiclesFragmentTest.Companion.rows
import com.ixsafen.realtruckeq.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleDetailFragmentTest {

    private fun vehicles(driver: AppDriver) = driver.openDrawer().click("vehiclesDrawerMenuItem")

    @Test
    fun vehicleDetailRenamesAndSelectsTheVehicleAndShowsItsModules() {
        val driver = vehicles(AppDriver().launch().logInAsDemo()).click("My Vehicle 2")
        val detail = driver.screen()
        assertTrue(detail, detail.contains("cabinModuleTextView: Cabin module: DEI-2"))
        assertTrue(detail, detail.contains("coverModuleTextView: Cover module: DEIP2"))

        driver.type("vehicleNameEditText", "Work truck").click("saveButton")
        assertEquals(listOf("My Vehicle 1", "Work truck", "My Vehicle 3"), rows(driver).map { it.first })

        // Making another vehicle the selected one goes to the dashboard, which shows it.
        driver.click("Work truck").click("selectedCheckbox").click("saveButton").waitFor("vehicleNameTextView")
        assertTrue(driver.screen(), driver.screen().contains("vehicleNameTextView: Work truck"))
        vehicles(driver)
        assertEquals(listOf("Work truck"), rows(driver).filter { it.second }.map { it.first })
    }

    @Test
    fun anEmptyNameIsRefused() {
        val driver = vehicles(AppDriver().launch().logInAsDemo()).click("My Vehicle 2")

        driver.type("vehicleNameEditText", "").click("saveButton")
        assertNotNull(driver.dialog())
        assertTrue(driver.screen(), driver.screen().contains("The vehicle name is invalid."))
        driver.click("OK").back()
        assertEquals(listOf("My Vehicle 1", "My Vehicle 2", "My Vehicle 3"), rows(driver).map { it.first })
    }

    @Test
    fun deletingKeepsOrMovesTheSelectionAndTheLastGoesToWelcome() {
        val driver = vehicles(AppDriver().launch().logInAsDemo())

        // Cancelled: nothing is deleted.
        driver.click("My Vehicle 2").click("deleteButton").click("Cancel").back()
        assertEquals(3, rows(driver).size)

        // Another than the selected one: back to the list, the selection stays.
        driver.click("My Vehicle 2").click("deleteButton").click("Yes")
        assertEquals(listOf("My Vehicle 1" to true, "My Vehicle 3" to false), rows(driver))

        // The selected one: the first one left becomes selected and the dashboard shows it.
        driver.click("My Vehicle 1").click("deleteButton").click("Yes").waitFor("vehicleNameTextView")
        assertTrue(driver.screen(), driver.screen().contains("vehicleNameTextView: My Vehicle 3"))
        vehicles(driver)
        assertEquals(listOf("My Vehicle 3" to true), rows(driver))

        // The last one: the welcome screen.
        driver.click("My Vehicle 3").click("deleteButton").click("Yes").waitFor("helloTextView")
        assertTrue(driver.screen(), driver.screen().contains("addVehicleButton: Add vehicle"))
    }
}
