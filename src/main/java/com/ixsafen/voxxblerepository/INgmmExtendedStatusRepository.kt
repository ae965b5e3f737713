/*
 * Declares a one-shot read of extended status over a caller-supplied BluetoothConnectionManager,
 * emitted as a single NgmmExtendedStatusModel.
 */
package com.ixsafen.voxxblerepository

import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import io.reactivex.rxjava3.core.Single

interface INgmmExtendedStatusRepository {
    fun get(connectionManager: BluetoothConnectionManager): Single<NgmmExtendedStatusModel>
}
