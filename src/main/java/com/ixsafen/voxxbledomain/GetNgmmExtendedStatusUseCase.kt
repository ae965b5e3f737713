/*
 * Reads a device's extended status from the repository, either over a connection manager the
 * caller already has or after connecting first. connectAndGet passes get as the handler to
 * ngmmExecuteUseCase.connectAndExecute, so the same repository read runs once that use case
 * supplies a connection manager.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxblerepository.INgmmExtendedStatusRepository
import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Single

class GetNgmmExtendedStatusUseCase(
    private val ngmmExecuteUseCase: INgmmExecuteUseCase,
    private val repository: INgmmExtendedStatusRepository
) : IGetNgmmExtendedStatusUseCase {
    override fun connectAndGet(
        deviceMacAddress: String,
        authKey: ByteArray,
        sessionKey: ByteArray
    ): Single<NgmmExtendedStatusModel> {
        // The MAC address and both keys pass through unchanged, and this class makes no use of
        // them itself.
        return ngmmExecuteUseCase.connectAndExecute(
            deviceMacAddress,
            authKey,
            sessionKey
        ) { connectionManager -> get(connectionManager) }
    }

    override fun get(
        connectionManager: BluetoothConnectionManager
    ): Single<NgmmExtendedStatusModel> {
        return repository.get(connectionManager)
    }
}
