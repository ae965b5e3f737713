package com.ixsafen.realtruckeq.ui.dashboard

import android.view.View
import com.ixsafen.realtruckeq.AnonymousActivity
import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.logInAsDemo
import com.ixsafen.realtruckeq.openDrawer
import com.ixsafen.realtruckeq.pullDown
import com.ixsafen.realtruckeq.toolbarMenu
import com.ixsafen.realtruckeq.waitFor
import com.ixsafen.realtruckeq.waitUntil
import com.polidea.rxandroidble3.sim.SimulatedDevices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    @Before
    fun resetVehicle() {
        SimulatedDevices.get().reset()
    }

    private fun AppDriver.title(): String? =
        Regex("toolbarTitleTextView: (.*)").find(screen())?.groupValues?.get(1)

    @Test
    fun dashboardShowsTheSelectedVehicleAndItsDrawerAndToolbarLeadOn() {
        val driver = AppDriver().launch().logInAsDemo()
        assertTrue(driver.screen(), driver.screen().contains("vehicleNameTextView: My Vehicle 1"))
        assertEquals("Settings", driver.toolbarMenu(R.id.menuSettings).title())

        val drawer = driver.back().openDrawer().screen()
        assertTrue(drawer, drawer.contains("appVersionTextView: Version 1.0.1 (17)"))
        assertEquals("Account", driver.click("accountDrawerMenuItem").title())
        assertEquals("Settings", driver.back().openDrawer().click("settingsDrawerMenuItem").title())
        assertEquals("Terms of use", driver.back().openDrawer().click("termsOfUseTextView").title())
        assertEquals("Privacy policy", driver.back().openDrawer().click("privacyPolicyTextView").title())
        assertEquals("Settings", driver.back().toolbarMenu(R.id.menuSettings).title())

        // Log out asks first; Cancel stays, Yes ends the session.
        driver.back().openDrawer().click("logoutDrawerMenuItem")
        assertTrue(driver.screen(), driver.screen().contains("Are you sure you want to log out?"))
        driver.click("Cancel")
        assertNull(driver.dialog())
        assertNotNull(driver.find("vehicleNameTextView"))
        driver.click("logoutDrawerMenuItem").click("Yes").waitFor("loginButton")
        assertTrue(driver.activity is AnonymousActivity)
        driver.launch().waitFor("loginButton")
    }

    /**
     * The dummy vehicle's module is not on the air, so its door status ends Unknown after the
     * retries; pulling the page down reads it again. A pull that starts on a command button takes
     * the press from it, and the button is back at its size. The screen is tall enough to show the
     * vehicle's buttons without scrolling.
     */
    @Test
    @Config(qualifiers = "h800dp")
    fun pullingDownReadsTheDoorStatusAgain() {
        val driver = AppDriver().launch().logInAsDemo()
        val progress = "vehicleSection/loadingProgressBar"
        driver.waitUntil { driver.screen().contains("statusTextView: Unknown") && driver.find(progress) == null }

        val button = driver.find("vehicleSection/leftProgressButton")!!
        driver.pullDown("swipeToRefreshLayout", from = button)
        assertEquals(1f, button.findViewById<View>(R.id.containerLayout)!!.scaleX)
        driver.waitUntil { driver.find(progress) != null }
        driver.waitUntil { driver.find(progress) == null }
        assertTrue(driver.screen(), driver.screen().contains("statusTextView: Unknown"))
    }
}
