package com.ixsafen.realtruckeq.ui.welcome

import android.view.View
import com.ixsafen.realtruckeq.AnonymousActivity
import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.MainActivity
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.allViews
import com.ixsafen.realtruckeq.openDrawer
import com.ixsafen.realtruckeq.signUp
import com.ixsafen.realtruckeq.waitFor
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
        driver.back().click("logoutTextView")
        assertTrue(driver.activity is AnonymousActivity)
        driver.waitFor("loginButton")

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
        driver.click("manualInsertVehicleButton").waitFor("vehicleNameTextView")

        assertTrue(driver.activity is MainActivity)
        assertTrue(driver.screen(), driver.screen().contains("vehicleNameTextView: My Vehicle 1"))
        val vehicles = driver.openDrawer().click("vehiclesDrawerMenuItem").screen()
        assertEquals(vehicles, 3, Regex("nameTextView: My Vehicle [123]").findAll(vehicles).count())
    }
}
