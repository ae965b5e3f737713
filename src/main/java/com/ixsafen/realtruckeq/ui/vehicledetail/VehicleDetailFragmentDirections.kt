/*
 * Builds the NavDirections for the two exits from the vehicle detail screen. The dashboard action
 * carries no arguments. The welcome action carries a shouldDismissOnError flag that defaults to
 * true. The outer class cannot be instantiated, so callers use only the companion factories.
 */
package com.ixsafen.realtruckeq.ui.vehicledetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

class VehicleDetailFragmentDirections private constructor() {
  private data class ActionVehicleDetailFragmentToWelcomeFragment(
    val shouldDismissOnError: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleDetailFragment_to_welcomeFragment

    /**
     * A new Bundle is built on every read, holding the flag under "shouldDismissOnError".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnError", this.shouldDismissOnError)
        return result
      }
  }

  companion object {
    fun actionVehicleDetailFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vehicleDetailFragment_to_dashboardFragment)

    fun actionVehicleDetailFragmentToWelcomeFragment(shouldDismissOnError: Boolean = true):
        NavDirections = ActionVehicleDetailFragmentToWelcomeFragment(shouldDismissOnError)
  }
}
