package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

/** [DialogInterface.OnShowListener] that forwards onShow to the wrapped listener, if any. */
class ReconnectAfterValidationShowListener(
    private val onShowListener: DialogInterface.OnShowListener?
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // A null wrapped listener is accepted, and showing the dialog then triggers nothing here.
        onShowListener?.onShow(di)
    }
}
