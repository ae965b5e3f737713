/*
 * Deletes a trusted device by passing the connection manager and model straight to the whitelist
 * repository. The use case adds no checks of its own, so its Completable is exactly the one the
 * repository returns.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxblerepository.INgmmDeviceWhitelistRepository
import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Completable

class NgmmDeleteTrustedDeviceUseCase(
    private val repository: INgmmDeviceWhitelistRepository
) : INgmmDeleteTrustedDeviceUseCase {
    override fun delete(
        connectionManager: BluetoothConnectionManager,
        model: NgmmTrustedDeviceModel
    ): Completable {
        return repository.delete(
            connectionManager = connectionManager,
            model = model
        )
    }
}
