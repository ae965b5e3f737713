/*
 * Adds a NavigationRootFragment built with the anonymous_navigation graph to a bare activity,
 * recreates the activity as a rotation would, and checks that the restored fragment's nav host
 * still holds that graph.
 */
package com.ixsafen.voxxuishared.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixsafen.realtruckeq.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationRootFragmentTest {

    @Test
    fun rotatingTheScreenKeepsItsGraph() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // commitNow puts the fragment in place at once, before recreate() runs.
        activity.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavigationRootFragment(R.navigation.anonymous_navigation), "root").commitNow()

        activity.recreate()
        // Idling the main looper runs the work posted while rebuilding, so the child
        // NavHostFragment and its graph exist before the lookups below.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.get().supportFragmentManager.findFragmentByTag("root") as NavigationRootFragment
        // The host id comes from the voxxuishared R, while the graph id is compared against the
        // realtruckeq R.
        val host = root.childFragmentManager.findFragmentById(com.ixsafen.voxxuishared.R.id.root_nav_host) as NavHostFragment
        assertEquals(R.id.anonymous_navigation, host.navController.graph.id)
    }
}
