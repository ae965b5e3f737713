/*
 * Supplies the argument-free navigation action from the instructions screen to the pairing search
 * screen. The private constructor leaves the companion factory as the only way to obtain it.
 */
package com.ixsafen.realtruckeq.ui.pairingInstructions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

class PairingInstructionsFragmentDirections private constructor() {
  companion object {
    fun actionPairingInstructionsFragmentToPairingSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pairingInstructionsFragment_to_pairingSearchFragment)
  }
}
