/*
 * Builds the navigation actions that lead away from the dashboard. Four actions carry only an
 * action id. The web-client action also carries a URL and a title in its arguments Bundle. The
 * private constructor means the class is used only through its companion functions.
 */
package com.ixsafen.realtruckeq.ui.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

class DashboardFragmentDirections private constructor() {
  companion object {
    fun actionNavigationDashboardToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_accountFragment)

    fun actionNavigationDashboardToVehiclesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_vehiclesFragment)

    fun actionNavigationDashboardToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_settingsFragment)

    fun actionNavigationDashboardToWebClientFragment(url: String, title: String): NavDirections =
        ActionNavigationDashboardToWebClientFragment(url, title)

    fun actionDashboardFragmentToPairingInstructionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_pairingInstructionsFragment)
  }

  /**
   * As a data class, two instances with the same url and title are equal.
   */
  private data class ActionNavigationDashboardToWebClientFragment(
    val url: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_dashboard_to_webClientFragment

    /**
     * A new Bundle is built on every read, with both strings stored under the keys "url" and
     * "title".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }
}
