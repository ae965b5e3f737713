/*
 * Sends the D2D extended status command over the caller's connection with no request model and
 * maps its single response to an NgmmExtendedStatusModel; the repository keeps no state, so one
 * instance serves any connection.
 */
package com.ixsafen.voxxblerepository

import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxblerepository.util.extension.ble.toModel
import com.ixsafen.voxxware.ble.commands.ds4.D2dExtendedStatusCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import io.reactivex.rxjava3.core.Single

class NgmmExtendedStatusRepository: INgmmExtendedStatusRepository {
    override fun get(connectionManager: BluetoothConnectionManager): Single<NgmmExtendedStatusModel> = D2dExtendedStatusCommand(connectionManager)
        .getSendCommandObservable(null, true)
        .map { it.toModel() }
}
