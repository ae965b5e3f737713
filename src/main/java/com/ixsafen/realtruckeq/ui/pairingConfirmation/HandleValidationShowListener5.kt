/*
 * Forwards a dialog's show event to an optional wrapped listener, and does nothing when that
 * listener is null.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class HandleValidationShowListener5(
    private val onShowListener: DialogInterface.OnShowListener?
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        onShowListener?.onShow(di)
    }
}
