/*
 * Passes the show event through to the optional wrapped listener; a null listener makes this a
 * no-op.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class PairingSaveRetryShowListener(
    private val listener: DialogInterface.OnShowListener?
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        listener?.onShow(dialog)
    }
}
