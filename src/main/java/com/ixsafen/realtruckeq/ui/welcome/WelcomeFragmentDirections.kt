/*
 * Supplies the navigation actions that lead away from the welcome screen. Each factory wraps one
 * action id in ActionOnlyNavDirections, so none of them passes arguments to its destination.
 */
package com.ixsafen.realtruckeq.ui.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

/**
 * The constructor is private, so only the companion functions are used.
 */
class WelcomeFragmentDirections private constructor() {
  companion object {
    fun actionWelcomeFragmentToPairingInstructionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_pairingInstructionsFragment)

    fun actionWelcomeFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_accountFragment)

    fun actionWelcomeFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_dashboardFragment)
  }
}
