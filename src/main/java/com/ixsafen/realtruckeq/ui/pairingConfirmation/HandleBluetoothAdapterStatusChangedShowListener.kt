/*
 * Show listener that only hands the show event to the wrapped listener; when that listener is
 * null, nothing happens.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class HandleBluetoothAdapterStatusChangedShowListener(
    private val listener: DialogInterface.OnShowListener?
) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        listener?.onShow(di)
    }

}
