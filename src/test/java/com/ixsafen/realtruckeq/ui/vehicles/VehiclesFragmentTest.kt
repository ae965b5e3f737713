/*
 * Two tests of the vehicles list. The first goes through the demo dashboard's drawer, reads the
 * drawn rows' names and selected marks, and follows the add and detail links. The second hosts
 * VehiclesAdapter alone in a bare Activity and feeds it two lists with the same ids but changed
 * names and selection. The companion's rows helper, also used by the other screen tests, turns the
 * drawn rows into name and mark pairs.
 */
package com.ixsafen.realtruckeq.ui.vehicles

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.logInAsDemo
import com.ixsafen.realtruckeq.openDrawer
import com.ixsafen.realtruckeq.waitUntil
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class VehiclesFragmentTest {

    @Test
    fun vehiclesListsTheUsersVehiclesWithTheSelectedOneMarked() {
        // Rows stay empty until the list has loaded and drawn, hence the wait.
        val driver = AppDriver().launch().logInAsDemo().openDrawer().click("vehiclesDrawerMenuItem")
        driver.waitUntil { rows(driver).isNotEmpty() }

        assertEquals(listOf("My Vehicle 1", "My Vehicle 2", "My Vehicle 3"), rows(driver).map { it.first })
        // Exactly one vehicle, the first, shows the selected mark.
        assertEquals(listOf("My Vehicle 1"), rows(driver).filter { it.second }.map { it.first })

        driver.click("addVehicleButton")
        assertTrue(driver.screen().contains("toolbarTitleTextView: Pairing instructions"))
        driver.back().click("My Vehicle 2").waitUntil { driver.screen().contains("vehicleNameEditText: My Vehicle 2") }
        assertTrue(driver.screen().contains("toolbarTitleTextView: Vehicle details"))
    }

    /**
     * The list keeps its rows when it comes back from a vehicle's detail; a new list that arrives
     * after they were drawn must redraw a vehicle whose name or selection changed (its keys do not).
     */
    @Test
    fun aRenamedOrReselectedVehicleIsRedrawn() {
        // A bare Activity hosts the adapter without the app's screens or data.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before the rows are drawn, so they take the app's theme.
        activity.setTheme(R.style.Theme_Retrax_NoActionBar)
        val adapter = VehiclesAdapter()
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        activity.setContentView(list)
        val first = UUID.randomUUID()
        val second = UUID.randomUUID()
        // Both updates reuse the same two ids; only name and isSelected change, so the adapter
        // must redraw rows whose keys did not change.
        fun vehicle(id: UUID, name: String, selected: Boolean) = VehicleModel(
            id, name, "DEI-4A21", "C8:5C:A2:00:4A:21", "DEIP-4A21", "C8:5C:A2:01:4A:21",
            authKey = id.toString().toByteArray(), sessionKey = ByteArray(0), isSelected = selected
        )

        adapter.update(listOf(vehicle(first, "My Vehicle 1", true), vehicle(second, "My Vehicle 2", false)))
        // Running the main looper lays out and binds the first list before the second arrives.
        shadowOf(Looper.getMainLooper()).idle()
        adapter.update(listOf(vehicle(first, "My Vehicle 1", false), vehicle(second, "Work truck", true)))
        shadowOf(Looper.getMainLooper()).idle()

        // The rows must show the second list: first unselected, second renamed and selected.
        assertEquals(listOf("My Vehicle 1" to false, "Work truck" to true), rows(list))
    }

    companion object {
        /** The shown list's rows: each vehicle's name and whether its selected mark shows. */
        fun rows(driver: AppDriver): List<Pair<String, Boolean>> =
            (driver.find("vehiclesRecyclerView") as? RecyclerView)?.let(::rows).orEmpty()

        /**
         * Reads only the rows attached to the list, so rows not drawn are not counted;
         * requireViewById throws if a row lacks either view.
         */
        private fun rows(list: RecyclerView): List<Pair<String, Boolean>> =
            (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
                row.requireViewById<TextView>(R.id.nameTextView).text.toString() to
                    (row.requireViewById<View>(R.id.selectedImageView).visibility == View.VISIBLE)
            }
    }
}
