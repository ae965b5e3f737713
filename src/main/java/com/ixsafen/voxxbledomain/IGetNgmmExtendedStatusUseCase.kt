/*
 * Declares the extended-status read in two forms: connecting first by MAC address with auth and
 * session keys, or reusing an open connection manager.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Single

interface IGetNgmmExtendedStatusUseCase {
    fun connectAndGet(
        deviceMacAddress: String,
        authKey: ByteArray,
        sessionKey: ByteArray
    ): Single<NgmmExtendedStatusModel>

    fun get(
        connectionManager: BluetoothConnectionManager
    ): Single<NgmmExtendedStatusModel>
}
