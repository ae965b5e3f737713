/*
 * Declares pairing over an open connection manager, with the device name and MAC address passed
 * alongside and the pairing result emitted as a Single.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxbledomain.model.NgmmDevicePairingResultModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Single

interface INgmmDevicePairingUseCase {
    fun pair(
        connectionManager: BluetoothConnectionManager,
        deviceName: String,
        deviceMacAddress: String
    ): Single<NgmmDevicePairingResultModel>
}
