/*
 * Relays the dialog's show event to the wrapped listener when it is not null; otherwise it does
 * nothing.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class ValidationRetryShowListener(
    private val listener: DialogInterface.OnShowListener?
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        listener?.onShow(dialog)
    }
}
