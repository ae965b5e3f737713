/*
 * Declares running a caller-supplied handler that turns a connection manager into a Single. Both
 * connectAndExecute forms take auth and session keys plus either a MAC address or an existing
 * manager, while execute takes only a manager; each returns a Single of the handler's type.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Single

interface INgmmExecuteUseCase {

    fun <T : Any> connectAndExecute(
        deviceMacAddress: String,
        authKey: ByteArray,
        sessionKey: ByteArray,
        handler: (connectionManager: BluetoothConnectionManager) -> Single<T>
    ): Single<T>

    fun <T : Any> execute(
        bluetoothConnectionManager: BluetoothConnectionManager,
        handler: (connectionManager: BluetoothConnectionManager) -> Single<T>
    ): Single<T>

    fun <T : Any> connectAndExecute(
        bluetoothConnectionManager: BluetoothConnectionManager,
        authKey: ByteArray,
        sessionKey: ByteArray,
        handler: (connectionManager: BluetoothConnectionManager) -> Single<T>
    ): Single<T>
}
