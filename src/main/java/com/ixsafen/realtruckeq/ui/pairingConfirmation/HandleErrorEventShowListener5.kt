/*
 * Passes every show event to the wrapped listener, or skips it when no listener was supplied.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class HandleErrorEventShowListener5(private val listener: DialogInterface.OnShowListener?) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        listener?.onShow(di)
    }

}
