package com.ixsafen.realtruckeq.ui.welcome

import android.view.View
import com.ixsafen.realtruckeq.AnonymousActivity
import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.MainActivity
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.allViews
import com.ixsafen.realtruckeq.openDrawer
import com.ixsafen.realtruckeq.signUp
import com.ixsafen.realtruckeq.ui.vehicles.VehiclesFragmentTest.Companion.rows
import com.ixsafen.realtruckeq.waitFor
import com.ixsafen.realtruckeq.waitForText
import com.ixsafen.realtruckeq.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomeFragmentTest {

    @Test
    fun welcomeGreetsTheUserAndLeadsToPairingAccountAndLogout() {
        val driver = AppDriver().launch().signUp("welcome@sample.example")

        val screen = driver.screen()
        assertTrue(screen, screen.contains("helloTextView: Hello, welcome@sample.example"))
        assertTrue(screen, screen.contains("appVersionTextView: Version 1.0.1 (17)"))

        driver.click("addVehicleButton")
        assertTrue(driver.screen().contains("toolbarTitleTextView: Pairing instructions"))
        driver.back().click("accountImageView")
        assertTrue(driver.screen().contains("emailEditText: welcome@sample.example"))
        driver.back().click("logoutTextView").waitFor("loginButton")
        assertTrue(driver.activity is AnonymousActivity)

        // The session ended: starting the app again opens the login screen.
        driver.launch().waitFor("loginButton")
    }

    /**
     * The dummy vehicles' button sits in emulatorLayout, which the layout leaves gone and no code
     * shows (a build for the emulator shows it), so this build's users never see it. Shown as such
     * a build shows it, it adds the three dummy vehicles and goes on to the dashboard.
     */
    @Test
    fun manualInsertAddsTheDummyVehiclesAndOpensTheDashboard() {
        val driver = AppDriver().launch().signUp()
        assertNull(driver.find("manualInsertVehicleButton"))

        driver.allViews().first { it.id == R.id.emulatorLayout }.visibility = View.VISIBLE
        driver.click("manualInsertVehicleButton").waitForText("vehicleNameTextView")

        assertTrue(driver.activity is MainActivity)
        assertTrue(driver.screen(), driver.screen().contains("vehicleNameTextView: My Vehicle 1"))
        driver.openDrawer().click("vehiclesDrawerMenuItem").waitUntil { rows(driver).size == 3 }
        assertEquals(listOf("My Vehicle 1", "My Vehicle 2", "My Vehicle 3"), rows(driver).map { it.first })
    }
}
