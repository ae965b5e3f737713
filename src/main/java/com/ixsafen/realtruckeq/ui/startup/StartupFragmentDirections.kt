/*
 * Supplies the single startup navigation action, to login, as a NavDirections object with only an
 * action id and no arguments.
 */
package com.ixsafen.realtruckeq.ui.startup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

class StartupFragmentDirections private constructor() {
  public companion object {
    public fun actionStartupFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startupFragment_to_loginFragment)
  }
}
