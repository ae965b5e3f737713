/*
 * Declares listing and deleting trusted-device whitelist entries; each call takes the
 * BluetoothConnectionManager to use instead of holding one, so the caller owns the connection.
 */
package com.ixsafen.voxxblerepository

import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import com.ixsafen.voxxblerepository.model.NgmmWhitelistModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface INgmmDeviceWhitelistRepository {
    fun listAll(connectionManager: BluetoothConnectionManager): Single<NgmmWhitelistModel>
    fun delete(connectionManager: BluetoothConnectionManager, model: NgmmTrustedDeviceModel): Completable
}
