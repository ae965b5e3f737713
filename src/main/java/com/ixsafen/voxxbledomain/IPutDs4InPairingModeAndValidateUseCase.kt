/*
 * Declares one step over an open connection manager that emits a Boolean.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Single

interface IPutDs4InPairingModeAndValidateUseCase {
    fun run(connectionManager: BluetoothConnectionManager): Single<Boolean>
}
