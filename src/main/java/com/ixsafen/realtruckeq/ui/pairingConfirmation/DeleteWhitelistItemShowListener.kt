/*
 * Passes each show event on to the optional wrapped listener; a null listener makes this a no-op.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.content.DialogInterface

class DeleteWhitelistItemShowListener(private val listener: DialogInterface.OnShowListener?) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        listener?.onShow(di)
    }

}
