/*
 * Declares sending a vehicle command, either after connecting by MAC address with auth and session
 * keys or over an open connection manager. Each form takes the shouldLoadExtendedStatus flag and
 * emits an Optional extended status model.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxbledomain.enumerators.VehicleCommandType
import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Single

import java.util.Optional

interface ISendNgmmCommandUseCase {
    fun connectAndSend(
        deviceMacAddress: String,
        authKey: ByteArray,
        sessionKey: ByteArray,
        commandType: VehicleCommandType,
        shouldLoadExtendedStatus: Boolean
    ): Single<Optional<NgmmExtendedStatusModel>>

    fun send(
        connectionManager: BluetoothConnectionManager,
        commandType: VehicleCommandType,
        shouldLoadExtendedStatus: Boolean
    ): Single<Optional<NgmmExtendedStatusModel>>
}
