/*
 * Show listener that only forwards the show event to the wrapped listener, doing nothing if that
 * listener is null.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class HandleNavigationEventShowListener(private val listener: DialogInterface.OnShowListener?) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        listener?.onShow(di)
    }

}
