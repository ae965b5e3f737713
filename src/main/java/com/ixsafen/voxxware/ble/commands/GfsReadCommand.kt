/*
 * Builds no request bytes. buildRequestData always reports a NotImplementedError through
 * notifyError, then throws an Exception when the request model is null. No reply handling is
 * defined, so GfsReadResModel appears only as emptyResponse.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.GfsReadReqModel
import com.ixsafen.voxxware.ble.models.res.GfsReadResModel

import kotlin.NotImplementedError

internal class GfsReadCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<GfsReadReqModel, GfsReadResModel>(connectionManager) {
    override val emptyResponse = GfsReadResModel()

    override fun buildRequestData(reqModel: GfsReadReqModel?) {
        notifyError(NotImplementedError())
        if (reqModel == null) {
            throw Exception("Request cannot be null")
        }
    }
}
