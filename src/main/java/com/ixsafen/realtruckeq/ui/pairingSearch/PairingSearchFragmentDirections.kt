/*
 * Builds the navigation action from the search screen to the pairing confirmation screen, carrying
 * the chosen device's MAC address and name. The private constructor leaves the companion factory
 * as the only way to get one.
 */
package com.ixsafen.realtruckeq.ui.pairingSearch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

class PairingSearchFragmentDirections private constructor() {
    private data class ActionPairingSearchFragmentToPairingConfirmationFragment(
        val macAddress: String,
        val deviceName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_pairingSearchFragment_to_pairingConfirmationFragment

        /**
         * A new Bundle is built on every read, under the keys mac_address and device_name, which
         * the destination must read back by the same names.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("mac_address", this.macAddress)
            result.putString("device_name", this.deviceName)
            return result
        }
    }

    companion object {
        fun actionPairingSearchFragmentToPairingConfirmationFragment(macAddress: String, deviceName: String):
                NavDirections = ActionPairingSearchFragmentToPairingConfirmationFragment(macAddress, deviceName)
    }
}
