/*
 * Show listener that only hands the event to the wrapped listener; with a null listener it has no
 * effect.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class HandleErrorEventShowListener3(private val listener: DialogInterface.OnShowListener?) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        listener?.onShow(di)
    }

}
