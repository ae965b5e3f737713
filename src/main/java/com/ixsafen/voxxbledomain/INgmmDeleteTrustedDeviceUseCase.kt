/*
 * Declares removal of one trusted-device entry over an open connection manager, with a Completable
 * that reports only completion or an error.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Completable

interface INgmmDeleteTrustedDeviceUseCase {
    fun delete(
        connectionManager: BluetoothConnectionManager,
        model: NgmmTrustedDeviceModel
    ): Completable
}
