/*
 * Checks which screen a launch opens from the stored session. With no session the app shows the
 * login screen in AnonymousActivity; after signUp the relaunch opens the welcome screen; after a
 * demo log-in it opens the dashboard. Each check relaunches the same driver, so the earlier step's
 * session carries over.
 */
package com.ixsafen.realtruckeq.ui.startup

import com.ixsafen.realtruckeq.AnonymousActivity
import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.logInAsDemo
import com.ixsafen.realtruckeq.signUp
import com.ixsafen.realtruckeq.waitFor
import com.ixsafen.realtruckeq.waitForText
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupFragmentTest {

    @Test
    fun freshInstallStartsOnTheLoginScreen() {
        // settleUntil runs its predicate with the driver as receiver, so find is the driver's.
        val driver = AppDriver().launch().settleUntil { find("loginButton") != null }

        // The screen dump is the failure message, showing what was displayed instead.
        assertTrue(driver.screen(), driver.activity is AnonymousActivity)
        assertNotNull(driver.screen(), driver.find("emailEditText"))
        assertNotNull(driver.screen(), driver.find("loginButton"))
    }

    @Test
    fun startGoesToLoginWelcomeOrDashboardByTheSession() {
        // No session: the login screen.
        val driver = AppDriver().launch().waitFor("loginButton")

        // A session with no vehicle: the welcome screen.
        driver.signUp().launch().waitForText("helloTextView")
        // The login screen must be gone, not just hidden behind the welcome screen.
        assertNull(driver.find("loginButton"))

        // A session with vehicles: the dashboard.
        driver.click("logoutTextView").logInAsDemo().launch().waitForText("vehicleNameTextView")
        assertNotNull(driver.find("vehicleNameTextView"))
        // The dashboard must replace the welcome screen, since the demo account has vehicles.
        assertNull(driver.find("helloTextView"))
    }
}
