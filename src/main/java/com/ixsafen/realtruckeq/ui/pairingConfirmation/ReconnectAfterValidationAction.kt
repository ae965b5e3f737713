/*
 * Reacts to a lost connection after validation by marking the pairing status views as failed and
 * showing an error dialog whose OK button pops the back stack. The dialog is tied to the
 * fragment's view lifecycle through an observer, which the dialog's dismiss listener detaches
 * again.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController

import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentPairingConfirmationBinding
import com.ixsafen.realtruckeq.widget.AddVehicleStepStatusView.Status.ERROR
import com.ixsafen.realtruckeq.widget.AddVehicleStepStatusView.Status.PROCESSING
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error

import timber.log.Timber

internal class ReconnectAfterValidationAction(
    private val viewBinding: FragmentPairingConfirmationBinding,
    private val fragment: PairingConfirmationFragment
) : () -> Unit {
    override fun invoke() {
        Timber.d("reconnectAfterValidation - Disconnected")
        // Preparing-device is set to ERROR in every case, unlike the two steps below.
        viewBinding.statusPreparingDeviceView.updateStatus(ERROR)
        // Only a step that is still PROCESSING becomes ERROR; a step that has already finished
        // keeps its status.
        viewBinding.statusValidatingView.updateStatusIf(ERROR) { it == PROCESSING }
        viewBinding.statusConnectedView.updateStatusIf(ERROR) { it == PROCESSING }
        // show() returns the dialog itself, and the listeners and observer below are bound to it.
        val dialog: IVoxxAlertDialog = VoxxAlertDialog.Builder(fragment.requireContext())
            .error()
            .setMessage(R.string.connection_lost_pairing_confirmation_message)
            .defaultOkButton { _, _ ->
                fragment.findNavController().popBackStack()
            }
            .configure()
            .show()

        // tie the dialog to the fragment's view lifecycle until it is dismissed
        val owner: LifecycleOwner = fragment.viewLifecycleOwner
        val observer = VoxxAlertDialogLifecycleObserver(dialog)
        dialog.setOnShowListener(ReconnectAfterValidationShowListener(null))
        // Detaches the observer from the same owner it is added to below, so the observer stays
        // registered only until the dialog is dismissed.
        dialog.setOnDismissListener(ReconnectAfterValidationDismissListener(owner, observer, null))
        // Because owner is the fragment's view lifecycle owner here, the observer follows the
        // fragment's view lifecycle rather than the fragment's own lifecycle.
        owner.lifecycle.addObserver(observer)
    }
}
