/*
 * Finds a trusted peripheral of a wanted device type through a master connection. The master is
 * first put into pairing mode by the injected use case and then disconnected. Trusted peripherals
 * are then tried one at a time: connect, read general info, send the done command and release the
 * connection. A shared flag stops the loop once a peripheral reports one of the requested types.
 */
package com.ixsafen.voxxbledomain

import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import com.ixsafen.voxxblerepository.model.NgmmWhitelistModel
import com.ixsafen.voxxblerepository.model.PeripheralInfoModel
import com.ixsafen.voxxware.ble.commands.BleDoneCommand
import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BleDisconnectedException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.enumerators.DeviceType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.util.NoSuchElementException
import java.util.Optional
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Depends on the BLE client to open connections to peripherals, and on the pairing use case to
 * prepare the master.
 */
class GetPeripheralInfoByDeviceTypeUseCase(
    private val rxBleClient: RxBleClient,
    private val putDs4InPairingModeAndValidateUseCase: IPutDs4InPairingModeAndValidateUseCase
) : IGetPeripheralInfoByDeviceTypeUseCase {
    /**
     * Emits an empty Optional at once when the whitelist has no peripherals. Fails when the
     * pairing use case reports false. Otherwise it resolves to the result of the peripheral scan.
     */
    override fun get(
        deviceTypes: List<DeviceType>,
        masterConnectionManager: BluetoothConnectionManager,
        whitelistModel: NgmmWhitelistModel
    ): Single<Optional<PeripheralInfoModel>> {
        val allPeripherals = whitelistModel.trustedDevices.filter { it.isPeripheral }
        if (allPeripherals.isEmpty()) {
            return Single.just(Optional.empty())
        }
        // The master is disconnected on purpose further down, so its disconnect callback is
        // cleared and disconnection errors are ignored before pairing starts.
        masterConnectionManager.setOnDisconnected {}
        masterConnectionManager.shouldIgnoreDisconnectionError = true
        return putDs4InPairingModeAndValidateUseCase
            .run(masterConnectionManager)
            .flatMap {
                if(it) {
                    // The master link is dropped before any peripheral connection is attempted.
                    masterConnectionManager.disconnect()
                    return@flatMap this.scanForPeripheralAndGetInfo(deviceTypes, allPeripherals)
                } else {
                    return@flatMap Single.error<Optional<PeripheralInfoModel>>(Exception("ex"))
                }
            }
    }

    companion object {
        const val DELAY_AFTER_SETTING_MASTER_TO_PAIRING_MODE_S = 1L
    }

    /**
     * Scan for peripheral devices of the given types
     *
     * @param allPeripherals trusted peripherals to try, one after another
     * @return single with info about the last peripheral queried, or an empty Optional if none could be reached
     */
    internal fun scanForPeripheralAndGetInfo(
        deviceTypes: List<DeviceType>,
        allPeripherals: List<NgmmTrustedDeviceModel>
    ): Single<Optional<PeripheralInfoModel>> {
        Timber.d("getPeripheralInfo - all peripherals: [${allPeripherals.joinToString { it.name }}]")
        // Written in doOnSuccess and read by both takeWhile and takeUntil. It ends the loop as
        // soon as a peripheral matches.
        val foundPeripheral = AtomicBoolean(false)
        // concatMap runs one device at a time. lastElement keeps the last emitted info. For
        // peripherals A, B and C: if A times out, B reports a non-matching type and C matches, the
        // result is C. If C also mismatches, C is still returned. If B matches, C is never tried.
        return Observable.fromIterable(allPeripherals)
            .takeWhile { !foundPeripheral.get() }
            .concatMap { trustedDevice ->
                Timber.d("Will connect to trusted device: ${trustedDevice.name}")
                // Each trusted device gets its own manager, looked up by its name. It is released
                // when its attempt terminates.
                val peripheralConnectionManager =
                    BluetoothConnectionManager.getInstanceForDeviceName(
                        rxBleClient,
                        trustedDevice.name
                    )

                peripheralConnectionManager.establishInstallerConnection()
                    .onErrorResumeNext { ex ->
                        Timber.w(ex, "Error connecting to the peripheral: ${trustedDevice.name}")
                        // These three errors skip just this peripheral by completing empty. Any
                        // other error fails the whole scan.
                        when (ex) {
                            is BleDisconnectedException,
                            is NoSuchElementException,
                            is TimeoutException ->
                                Observable.empty()
                            else ->
                                Observable.error(ex)
                        }
                    }
                    .flatMap { mgr ->
                        GeneralInfoCommand(mgr)
                            .getSendCommandObservable(
                                EmptyReqModel()
                            )
                            .doOnSuccess {
                                // The flag is reset to false on a mismatch, so only the latest
                                // answer counts. The type code is mapped with DeviceType.from
                                // before it is compared.
                                foundPeripheral.set(deviceTypes.any { type -> DeviceType.from(it.type) == type })
                            }
                            .doOnError { e ->
                                Timber.e(e)
                            }
                            .toObservable()
                    }
                    .map {
                        // A missing MAC address or device name becomes an empty string.
                        PeripheralInfoModel(
                            peripheralConnectionManager.deviceMacAddress
                                ?: "",
                            peripheralConnectionManager.deviceName
                                ?: "",
                            trustedDevice
                        )
                    }
                    .flatMap { info ->
                        peripheralConnectionManager.shouldIgnoreDisconnectionError = true
                        // The done command is sent only after a successful info read.
                        // Disconnection errors are ignored while it runs. Its reply is discarded
                        // and the built info is passed on.
                        BleDoneCommand(
                            peripheralConnectionManager
                        )
                            .getSendCommandObservable(
                                EmptyReqModel()
                            ).map {
                                info
                            }
                            .toObservable()
                    }
                    .take(1)
                    .doOnTerminate {
                        // The manager is released on completion, on error and on disposal, so a
                        // cancelled, failed or skipped attempt does not keep it alive.
                        BluetoothConnectionManager.dispose(
                            peripheralConnectionManager
                        )
                    }
                    .doOnDispose {
                        BluetoothConnectionManager.dispose(
                            peripheralConnectionManager
                        )
                    }
            }
            .takeUntil { foundPeripheral.get() }
            .lastElement()
            .map { Optional.of(it) }
            .defaultIfEmpty(Optional.empty())
    }
}
