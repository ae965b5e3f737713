/*
 * Sends one vehicle control command over a Bluetooth connection and can then read the device's
 * extended status. connectAndSend lets connectAndExecute open and authorize the link, then hands
 * the connection manager to send. send maps the command type to a Completable and waits for it to
 * finish before it reads status. A failed command fails the returned Single. A failed status read
 * only yields an empty Optional.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxbledomain.enumerators.VehicleCommandType
import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxware.ble.commands.SendControlLockCommand
import com.ixsafen.voxxware.ble.commands.SendControlTonClosedCommand
import com.ixsafen.voxxware.ble.commands.SendControlTonOpenCommand
import com.ixsafen.voxxware.ble.commands.SendControlTrunkCommand
import com.ixsafen.voxxware.ble.commands.SendControlUnlockCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.util.Optional

internal class SendNgmmCommandUseCase(
    private val ngmmExecuteUseCase: INgmmExecuteUseCase,
    private val getNgmmExtendedStatusUseCase: IGetNgmmExtendedStatusUseCase,
) : ISendNgmmCommandUseCase {

    /**
     * The trailing lambda runs once the link is authorized, and `it` is the connection manager
     * that connectAndExecute supplies.
     */
    override fun connectAndSend(
        deviceMacAddress: String,
        authKey: ByteArray,
        sessionKey: ByteArray,
        commandType: VehicleCommandType,
        shouldLoadExtendedStatus: Boolean,
    ): Single<Optional<NgmmExtendedStatusModel>> = ngmmExecuteUseCase.connectAndExecute(
        deviceMacAddress = deviceMacAddress,
        authKey = authKey,
        sessionKey = sessionKey,
    ) {
        Timber.d("Connected and Authorized, read to execute the command, do I need to defer?")
        send(
            connectionManager = it,
            commandType = commandType,
            shouldLoadExtendedStatus = shouldLoadExtendedStatus
        )
    }

    override fun send(
        connectionManager: BluetoothConnectionManager,
        commandType: VehicleCommandType,
        shouldLoadExtendedStatus: Boolean,
    ): Single<Optional<NgmmExtendedStatusModel>> {
        // toSingleDefault(Unit) emits only after the command completes, so the status read never
        // overlaps the command; if the command errors, flatMap is skipped and that error reaches
        // the caller.
        return getCommandObservable(
            connectionManager = connectionManager,
            commandType = commandType,
        ).toSingleDefault(Unit)
            .flatMap {
                if (!shouldLoadExtendedStatus) {
                    // Skipping the status read gives the same empty Optional as a failed read, so
                    // callers cannot tell the two apart.
                    return@flatMap Single.just(Optional.empty<NgmmExtendedStatusModel>())
                }

                // retry(1L) resubscribes once, so there are at most two attempts; a second failure
                // is logged and replaced by an empty Optional, so a status problem never fails the
                // Single.
                getNgmmExtendedStatusUseCase.get(connectionManager)
                    .retry(1L)
                    .map {
                        Optional.of(it)
                    }
                    .doOnError { ex ->
                        Timber.e(ex, "Error retrieving extended status")
                    }
                    .onErrorReturnItem(Optional.empty())

            }
    }

    private fun getCommandObservable(
        connectionManager: BluetoothConnectionManager,
        commandType: VehicleCommandType,
    ): Completable {
        // The when has no else branch, so every VehicleCommandType constant must map to a command
        // here or this stops compiling.
        return when (commandType) {
            VehicleCommandType.LOCK -> getLockCommand(connectionManager)
            VehicleCommandType.UNLOCK -> getUnlockCommand(connectionManager)
            VehicleCommandType.TRUNK -> getTrunkCommand(connectionManager)
            VehicleCommandType.TO_SLIDE_OPEN -> getOpenCommand(connectionManager)
            VehicleCommandType.TO_SLIDE_CLOSE -> getCloseCommand(connectionManager)
        }
    }

    /**
     * Each command builder sends with a null request and drops the response through ignoreElement,
     * keeping only completion or error.
     */
    private fun getLockCommand(connectionManager: BluetoothConnectionManager): Completable {
        return SendControlLockCommand(connectionManager)
            .getSendCommandObservable(null)
            .ignoreElement()
    }

    private fun getUnlockCommand(connectionManager: BluetoothConnectionManager): Completable {
        return SendControlUnlockCommand(connectionManager)
            .getSendCommandObservable(null)
            .ignoreElement()
    }

    private fun getTrunkCommand(connectionManager: BluetoothConnectionManager): Completable {
        return SendControlTrunkCommand(connectionManager)
            .getSendCommandObservable(null)
            .ignoreElement()
    }

    private fun getOpenCommand(connectionManager: BluetoothConnectionManager): Completable {
        return SendControlTonOpenCommand(connectionManager)
            .getSendCommandObservable(null)
            .ignoreElement()
    }

    private fun getCloseCommand(connectionManager: BluetoothConnectionManager): Completable {
        return SendControlTonClosedCommand(connectionManager)
            .getSendCommandObservable(null)
            .ignoreElement()
    }

}
