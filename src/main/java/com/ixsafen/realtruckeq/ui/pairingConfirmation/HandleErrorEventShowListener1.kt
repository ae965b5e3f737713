/*
 * Forwards each show event to the optional wrapped listener and does nothing when that listener is
 * null.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class HandleErrorEventShowListener1(private val listener: DialogInterface.OnShowListener?) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        listener?.onShow(di)
    }

}
