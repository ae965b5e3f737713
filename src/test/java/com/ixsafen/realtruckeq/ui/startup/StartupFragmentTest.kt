package com.ixsafen.realtruckeq.ui.startup

import com.ixsafen.realtruckeq.AnonymousActivity
import com.ixsafen.realtruckeq.AppDriver
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupFragmentTest {

    @Test
    fun freshInstallStartsOnTheLoginScreen() {
        val driver = AppDriver().launch().settleUntil { find("loginButton") != null }

        assertTrue(driver.screen(), driver.activity is AnonymousActivity)
        assertNotNull(driver.screen(), driver.find("emailEditText"))
        assertNotNull(driver.screen(), driver.find("loginButton"))
    }
}
