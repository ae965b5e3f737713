/*
 * Forwards the dialog's show event to the wrapped listener, if any; with null it does nothing.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class PairingSaveErrorShowListener(
    private val listener: DialogInterface.OnShowListener?
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        listener?.onShow(dialog)
    }
}
