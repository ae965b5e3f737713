/*
 * Handles a failed pairing save. It marks the preparation step as ERROR, turns any step still
 * processing to ERROR, and shows an error alert whose OK button pops the back stack. A lifecycle
 * observer ties the dialog to the fragment's view lifecycle, and the dismiss listener removes that
 * observer again.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController

import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentPairingConfirmationBinding
import com.ixsafen.realtruckeq.widget.AddVehicleStepStatusView
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error

internal class PairingSaveErrorAction(
    private val viewBinding: FragmentPairingConfirmationBinding,
    private val fragment: PairingConfirmationFragment
) : () -> Unit {
    override fun invoke() {
        viewBinding.statusPreparingDeviceView.updateStatus(AddVehicleStepStatusView.Status.ERROR)
        // Only steps still PROCESSING switch to ERROR; a step already in another state keeps it.
        viewBinding.statusValidatingView.updateStatusIf(AddVehicleStepStatusView.Status.ERROR) {
            it == AddVehicleStepStatusView.Status.PROCESSING
        }
        viewBinding.statusConnectedView.updateStatusIf(AddVehicleStepStatusView.Status.ERROR) {
            it == AddVehicleStepStatusView.Status.PROCESSING
        }

        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // action must run while the fragment is attached.
        val context = fragment.requireContext()
        val builder = VoxxAlertDialog.Builder(context).error()
            .setMessage(R.string.connection_lost_pairing_confirmation_message)
        val dialog = builder.defaultOkButton { _, _ ->
            fragment.findNavController().popBackStack()
        }.configure().show()

        // Tie the dialog to the view lifecycle and detach once it is dismissed
        val owner: LifecycleOwner = fragment.viewLifecycleOwner
        val observer = VoxxAlertDialogLifecycleObserver(dialog)
        dialog.setOnShowListener(PairingSaveErrorShowListener(null))
        // Each call adds one observer to the view lifecycle, and this listener removes it when the
        // dialog closes, so observers do not pile up across repeated errors.
        dialog.setOnDismissListener(PairingSaveErrorDismissListener(owner, observer, null))
        owner.lifecycle.addObserver(observer)
    }
}
