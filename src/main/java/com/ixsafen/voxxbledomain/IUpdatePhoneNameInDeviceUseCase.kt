/*
 * Declares updating a phone name held by a device over an open connection manager, completing
 * without a value.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Completable

interface IUpdatePhoneNameInDeviceUseCase {
    fun update(
        connectionManager: BluetoothConnectionManager,
        newName: String,
        deviceName: String
    ):Completable
}
