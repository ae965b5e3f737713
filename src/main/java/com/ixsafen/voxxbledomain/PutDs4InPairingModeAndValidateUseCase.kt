/*
 * Sends the allow-user-pairing command over an active connection, disconnects, waits one second,
 * then scans by device name to check that the device now advertises pairing mode or installer
 * access. It fails at once with DeviceNotConnectedException or DeviceNameMissingException when
 * there is no active link or no known name. The result is true on the first matching advertisement
 * and false when the scan ends with a TimeoutException; any other scan error is logged and passed
 * on.
 */
package com.ixsafen.voxxbledomain

import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.voxxbledomain.exception.DeviceNameMissingException
import com.ixsafen.voxxbledomain.exception.DeviceNotConnectedException
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PutDs4InPairingModeAndValidateUseCase(private val rxBleClient: RxBleClient) :
    IPutDs4InPairingModeAndValidateUseCase {
        override fun run(connectionManager: BluetoothConnectionManager): Single<Boolean> {
            // The safe call treats a missing device the same as one that is not connected.
            val activeConnection = connectionManager.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED

            if (!activeConnection) {
                return Single.error(DeviceNotConnectedException())
            }

            // The name is read here, before the disconnect below, and is then the only scan filter
            // and the name used in every log message.
            val deviceName = connectionManager.deviceName ?: return Single.error(DeviceNameMissingException())

            // The disconnect runs only after the command succeeds, and the delay starts the scan
            // one second after the disconnect is requested; if the command fails, no scan happens.
            return AllowUserPairingCommand(connectionManager).getSendCommandObservable(null)
                .doOnSuccess { connectionManager.disconnect() }
                .delay(TIMEOUT_AFTER_ALLOW_USER_PAIRING_MS, TimeUnit.MILLISECONDS)
                .flatMap {
                    Timber.d(
                        "Put the device ($deviceName) in pairing mode, starting the search",
                    )

                    val scanFilter = BluetoothDeviceSearch(rxBleClient)
                        .apply {
                            // ALL keeps the search from dropping the device because of its
                            // connectivity status.
                            connectivityStatusFilter = BluetoothDeviceSearch.DeviceConnectivityStatus.ALL
                        }

                    scanFilter
                        .scanAll(
                            SCAN_TIMEOUT_S,
                            mutableListOf(deviceName),
                        )
                        .observeOn(Schedulers.io())
                        .filter { it.isPairingMode || it.isInstallerAllowed }
                        .map {
                            true
                        }
                        .firstOrError()
                        .onErrorResumeNext { exception ->
                            if (exception is TimeoutException) {
                                Timber.w(
                                    "Could not find the device ($deviceName) in pairing mode in $SCAN_TIMEOUT_S seconds",
                                )
                                return@onErrorResumeNext Single.just(false)
                            }

                            Timber.e(
                                exception,
                                "An error happened while scanning for the device ($deviceName) in pairing mode",
                            )

                            // Errors other than timeouts reach the caller unchanged, after being
                            // logged.
                            return@onErrorResumeNext Single.error(exception)
                        }
                }
        }

        companion object {
            /**
             * Scan window in seconds. It is also quoted in the timeout warning.
             */
            private const val SCAN_TIMEOUT_S = 10L
            private const val TIMEOUT_AFTER_ALLOW_USER_PAIRING_MS = 1000L
        }
    }
