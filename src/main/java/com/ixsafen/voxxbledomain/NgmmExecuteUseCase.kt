/*
 * Wraps one device session: it refuses to start if a connection already exists, opens a connection
 * through BluetoothConnectionManager, authorizes with the given keys, runs the caller's handler,
 * then sends a BleDone command and disconnects. The MAC-address overload only looks up the manager
 * and hands it to the manager overload. execute skips connecting and authorizing and needs a
 * manager that is already connected. An AtomicBoolean set once the handler succeeds lets the
 * stream ignore the disconnect that follows BleDone. Every exit path of connectAndExecute, whether
 * success, error or dispose, calls disconnect.
 */
package com.ixsafen.voxxbledomain

import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException as RxBleDisconnectedException
import com.ixsafen.voxxbledomain.exception.AlreadyConnectedException
import com.ixsafen.voxxblerepository.exception.AuthenticationFailedException
import com.ixsafen.voxxblerepository.exception.InvalidBleConnectionException
import com.ixsafen.voxxware.ble.commands.BleDoneCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BleDisconnectedException
import com.ixsafen.voxxware.ble.usecases.Ds4AuthorizeUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class NgmmExecuteUseCase(
    private val rxBleClient: RxBleClient) : INgmmExecuteUseCase {

    override fun <T : Any> connectAndExecute(
        deviceMacAddress: String,
        authKey: ByteArray,
        sessionKey: ByteArray,
        handler: (bleConnectionManager: BluetoothConnectionManager) -> Single<T>
    ): Single<T> {
        // The try turns a synchronous throw from getInstanceForMacAddress into an error Single, so
        // callers see every failure through the stream.
        return try {
            connectAndExecute(
                BluetoothConnectionManager.getInstanceForMacAddress(
                    rxBleClient,
                    deviceMacAddress
                ),
                authKey,
                sessionKey,
                handler
            )
        } catch (ex: Exception) {
            Single.error(ex)
        }
    }

    override fun <T : Any> connectAndExecute(
        bluetoothConnectionManager: BluetoothConnectionManager,
        authKey: ByteArray,
        sessionKey: ByteArray,
        handler: (bleConnectionManager: BluetoothConnectionManager) -> Single<T>
    ): Single<T> {
        // Either a non-null connection or a device state of CONNECTED is enough to return
        // AlreadyConnectedException without subscribing to anything.
        if (bluetoothConnectionManager.connection != null ||
            bluetoothConnectionManager.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            return Single.error(AlreadyConnectedException())
        }

        // Starts false and is set to true only in the handler's doOnSuccess below. The
        // onErrorResumeNext on the connection stream reads it.
        var onErrorDueToCommandExecutionFinished = AtomicBoolean(false)

        return bluetoothConnectionManager.establishConnection()
            .onErrorResumeNext {
                // Once the handler has succeeded, a RxBleDisconnectedException from the connection
                // observable becomes never() instead of an error, so the device dropping the link
                // after BleDone does not fail the returned Single.
                if (onErrorDueToCommandExecutionFinished.get() && it is RxBleDisconnectedException) {
                    //This comes up if you comm done and disconnect in the same stream
                    Observable.never()
                } else {
                    Observable.error(it)
                }
            }
            .concatMap {
                Timber.d("Connected, will start authorization if connection is valid. IsConnectionValid = ${it.connection != null}")
                val connection = it.connection
                // A null connection fails with InvalidBleConnectionException before authorization
                // is tried.
                if (connection == null) {
                    Observable.error(InvalidBleConnectionException())
                } else {
                    return@concatMap Ds4AuthorizeUseCase(connection).authorize(authKey, sessionKey)
                        .toObservable()
                }
            }
            .concatMap {
                Timber.d("Authorization Executed. Success? ($it)")
                // A false authorization result becomes AuthenticationFailedException, and the
                // handler never runs.
                if (it) {
                    return@concatMap handler(bluetoothConnectionManager)
                        .doOnSuccess {
                            Timber.d("Command Executed")
                            onErrorDueToCommandExecutionFinished.set(true)
                        }
                        .flatMap { result ->
                            BleDoneCommand(bluetoothConnectionManager)
                                .getSendCommandObservable(null)
                                .map {
                                    result
                                }
                                .onErrorResumeNext { ex ->
                                    if (ex is RxBleDisconnectedException) {
                                        Timber.d("BleDone Error-BleDisconnected (Expected)")
                                        // BleDone can make the device drop the link, so a
                                        // RxBleDisconnectedException here still yields the
                                        // handler's result. Any other error fails the Single.
                                        Single.just(result)
                                    } else {
                                        Timber.e(ex, "BleDone Error")
                                        Single.error(ex)
                                    }
                                }
                        }
                        .toObservable()
                } else {
                    return@concatMap Observable.error(AuthenticationFailedException())
                }
            }
            .firstOrError()
            .doOnSuccess {
                // In RxJava3, doOnTerminate also fires on success and on error, so disconnect runs
                // twice on those paths and once on dispose.
                disconnect(bluetoothConnectionManager)
            }
            .doOnError {
                disconnect(bluetoothConnectionManager)
            }
            .doOnDispose {
                disconnect(bluetoothConnectionManager)
            }
            .doOnTerminate {
                disconnect(bluetoothConnectionManager)
            }
    }

    override fun <T : Any> execute(
        bluetoothConnectionManager: BluetoothConnectionManager,
        handler: (bleConnectionManager: BluetoothConnectionManager) -> Single<T>
    ): Single<T> {
        // Unlike connectAndExecute, this checks the manager's connectionState and fails with the
        // voxxware BleDisconnectedException.
        if (bluetoothConnectionManager.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
            return Single.error(BleDisconnectedException())
        }

        // This is the same BleDone step as in connectAndExecute, but nothing here disconnects
        // afterwards, so the caller keeps the connection.
        return handler(bluetoothConnectionManager)
            .doOnSuccess {
                Timber.d("Command Executed")
            }
            .flatMap { result ->
                BleDoneCommand(bluetoothConnectionManager)
                    .getSendCommandObservable(null)
                    .map {
                        result
                    }
                    .onErrorResumeNext { ex ->
                        if (ex is RxBleDisconnectedException) {
                            Timber.d("BleDone Error-BleDisconnected (Expected)")
                            Single.just(result)
                        } else {
                            Timber.e(ex, "BleDone Error")
                            Single.error(ex)
                        }
                    }
            }
    }

    private fun disconnect(connectionManager: BluetoothConnectionManager) {
        // When connected, BleDone is sent asynchronously and both of its callbacks disconnect. If
        // sendCommandAsync throws synchronously, the exception is only logged and disconnect is
        // not called.
        if (connectionManager.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            try {
                BleDoneCommand(connectionManager)
                    .sendCommandAsync(null,
                        { connectionManager.disconnect() },
                        { connectionManager.disconnect() })
            } catch (ex: Exception) {
                Timber.e(ex, "Ignoring command")
            }
        } else {
            // When not connected, this disconnects directly without sending BleDone.
            connectionManager.disconnect()
        }
    }
}
