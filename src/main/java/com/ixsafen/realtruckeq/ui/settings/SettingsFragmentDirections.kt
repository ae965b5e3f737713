/*
 * Builds the NavDirections objects for the two actions leaving the settings screen. The private
 * constructor leaves the companion factories as the only entry point. The web-client action packs
 * its url and title into a Bundle, while the acknowledgements action is just an action id.
 */
package com.ixsafen.realtruckeq.ui.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

class SettingsFragmentDirections private constructor() {
  private data class ActionSettingsFragmentToWebClientFragment(
    public val url: String,
    public val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingsFragment_to_webClientFragment

    /**
     * A new Bundle is built on every access, so callers never share or mutate a cached instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun actionSettingsFragmentToWebClientFragment(url: String, title: String): NavDirections
        = ActionSettingsFragmentToWebClientFragment(url, title)

    public fun actionSettingsFragmentToAcknowledgementsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_acknowledgementsFragment)
  }
}
