/*
 * Acts as a no-argument function that first marks the device-preparation step as succeeded in the
 * pairing confirmation screen, then starts system validation through the fragment's view model.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import com.ixsafen.realtruckeq.databinding.FragmentPairingConfirmationBinding
import com.ixsafen.realtruckeq.widget.AddVehicleStepStatusView

internal class ConnectAndStartValidationCallback(
    private val viewBinding: FragmentPairingConfirmationBinding,
    private val fragment: PairingConfirmationFragment
) :
    () -> Unit {
    override fun invoke() {
        viewBinding.statusPreparingDeviceView.updateStatus(
            AddVehicleStepStatusView.Status.SUCCESS
        )
        // Validation is requested only after the status view is updated, passing the fragment's
        // ds4ConnectionManager.
        fragment.viewModel.validateSystem(fragment.ds4ConnectionManager)
    }
}
