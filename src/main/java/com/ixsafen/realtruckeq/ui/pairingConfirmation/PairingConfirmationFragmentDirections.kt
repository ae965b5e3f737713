/*
 * Provides the navigation action from the pairing confirmation screen to the dashboard; the action
 * carries only its id and no arguments.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.realtruckeq.R

class PairingConfirmationFragmentDirections private constructor() {
  companion object {
    fun actionPairingConfirmationFragmentToDashboardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_pairingConfirmationFragment_to_dashboardFragment)
  }
}
