/*
 * One test opens Settings from the demo dashboard's drawer and checks the version line. It
 * compares the acknowledgements list with a fresh AcknowledgementsRepository's entries, then
 * checks that the terms and privacy pages load the addresses that StringUtils.fromIntArray builds
 * from BuildConfig.
 */
package com.ixsafen.realtruckeq.ui.settings

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.BuildConfig
import com.ixsafen.realtruckeq.logInAsDemo
import com.ixsafen.realtruckeq.openDrawer
import com.ixsafen.realtruckeq.repository.AcknowledgementsRepository
import com.ixsafen.voxxcore.util.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun settingsShowsTheVersionAcknowledgementsAndTheLegalPages() {
        val driver = AppDriver().launch().logInAsDemo().openDrawer().click("settingsDrawerMenuItem")
        assertTrue(driver.screen(), driver.screen().contains("appVersionTextView: Version 1.0.1 (17)"))

        driver.click("acknowledgementTextView")
        // The same source the screen lists from, read synchronously; the count and the first row's
        // three texts must match.
        val entries = AcknowledgementsRepository().listAll().blockingGet()
        val list = driver.find("acknowledgementsRecyclerView") as RecyclerView
        assertEquals(entries.size, list.adapter?.itemCount)
        val first = entries.first()
        assertTrue(driver.screen(), driver.screen().contains("nameTextView: ${first.name}\ncopyrightTextView: ${first.copyright}\nlicenseTextView: ${first.license}"))

        // The web page screen gets the address the app info builds from BuildConfig.
        driver.back().click("termsOfUseTextView")
        assertTrue(driver.screen().contains("toolbarTitleTextView: Terms of use"))
        // Back returns to Settings, so each legal page is opened from the same screen.
        assertEquals(StringUtils.fromIntArray(BuildConfig.TERMS_OF_USE), loadedUrl(driver))
        driver.back().click("privacyPolicyTextView")
        assertTrue(driver.screen().contains("toolbarTitleTextView: Privacy policy"))
        assertEquals(StringUtils.fromIntArray(BuildConfig.PRIVACY_POLICY), loadedUrl(driver))
    }

    /**
     * Robolectric's WebView shadow records the last URL loaded; null if none was loaded.
     */
    private fun loadedUrl(driver: AppDriver): String? = shadowOf(driver.find("webView") as WebView).lastLoadedUrl
}
