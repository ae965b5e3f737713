/*
 * Builds the NavDirections objects for the two navigation actions out of the vehicles screen. The
 * private constructor leaves the companion factories as the only entry points, and only the detail
 * action carries arguments, which are packed into a Bundle.
 */
package com.ixsafen.realtruckeq.ui.vehicles

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

public class VehiclesFragmentDirections private constructor() {
  private data class ActionVehiclesFragmentToVehicleDetailFragment(
    public val vehicleId: String,
    public val shouldShowSelectButton: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vehiclesFragment_to_vehicleDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle keys must match the argument names the detail destination reads.
        // shouldShowSelectButton is always written, so the destination receives false when the
        // caller leaves it out.
        result.putString("vehicleId", this.vehicleId)
        result.putBoolean("shouldShowSelectButton", this.shouldShowSelectButton)
        return result
      }
  }

  public companion object {
    public fun actionVehiclesFragmentToVehicleDetailFragment(vehicleId: String,
        shouldShowSelectButton: Boolean = false): NavDirections =
        ActionVehiclesFragmentToVehicleDetailFragment(vehicleId, shouldShowSelectButton)

    public fun actionVehiclesFragmentToNavigationPairingInstructions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vehiclesFragment_to_navigation_pairing_instructions)
  }
}
