/*
 * Sends whitelist commands over the connection each caller passes in, keeping no state of its own:
 * listing sends a read with no request model and maps every trusted device to a model, and
 * deletion identifies the entry only by its index.
 */
package com.ixsafen.voxxblerepository

import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import com.ixsafen.voxxblerepository.model.NgmmWhitelistModel
import com.ixsafen.voxxblerepository.util.extension.ble.toModel
import com.ixsafen.voxxware.ble.commands.whitelist.WhitelistDeleteCommand
import com.ixsafen.voxxware.ble.commands.whitelist.WhitelistReadCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.WhiteListDeleteReqModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class NgmmDeviceWhitelistRepository: INgmmDeviceWhitelistRepository {
    override fun listAll(connectionManager: BluetoothConnectionManager): Single<NgmmWhitelistModel> = WhitelistReadCommand(connectionManager)
        .getSendCommandObservable(null)
        .map { resModel -> NgmmWhitelistModel(resModel.trustedDeviceList.map { it.toModel() }) }

    override fun delete(connectionManager: BluetoothConnectionManager, model: NgmmTrustedDeviceModel): Completable = WhitelistDeleteCommand(connectionManager)
        .getSendCommandObservable(WhiteListDeleteReqModel(model.index))
        .retry(1)
        .ignoreElement()
}
