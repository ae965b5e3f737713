/*
 * Show listener that only passes the show event on to the wrapped listener, and does nothing when
 * that listener is null.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class ConnectAndStartValidationShowListener(
    private val listener: DialogInterface.OnShowListener?
) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        listener?.onShow(di)
    }

}
