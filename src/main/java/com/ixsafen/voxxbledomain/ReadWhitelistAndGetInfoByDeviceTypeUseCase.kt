/*
 * Reads the trusted-device whitelist over the master connection and, when it lists any peripheral,
 * asks a second use case for peripheral info matching the filter's device types. Each of the two
 * steps has its own timeout and its own wrapping exception, so callers can tell a failed whitelist
 * read from a failed info lookup. A whitelist with no peripherals yields the whitelist paired with
 * Optional.empty.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxbledomain.exception.ValidateDs4HasSpecificDevicePairedException
import com.ixsafen.voxxblerepository.INgmmDeviceWhitelistRepository
import com.ixsafen.voxxblerepository.model.NgmmWhitelistModel
import com.ixsafen.voxxblerepository.model.PeripheralInfoModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.util.Optional
import java.util.concurrent.TimeUnit

class ReadWhitelistAndGetInfoByDeviceTypeUseCase(
    private val whitelistRepository: INgmmDeviceWhitelistRepository,
    private val getPeripheralInfoByDeviceTypeUseCase: IGetPeripheralInfoByDeviceTypeUseCase,
) : IReadWhitelistAndGetInfoByDeviceTypeUseCase {
    override fun read(
        filter: IReadWhitelistAndGetInfoByDeviceTypeUseCase.Filter,
        masterConnectionManager: BluetoothConnectionManager,
    ): Single<Pair<NgmmWhitelistModel, Optional<PeripheralInfoModel>>> {
        // Pairing the connection with the whitelist lets the flatMap below destructure both.
        return whitelistRepository.listAll(masterConnectionManager)
            .map { masterConnectionManager to it }
            .timeout(VALIDATION_STEP_TIMEOUT, TimeUnit.SECONDS)
            .onErrorResumeNext {
                Single.error(ValidateDs4HasSpecificDevicePairedException.ErrorReadingWhitelist(it))
            }
            .flatMap { (connectionManager, whitelist) ->
                val peripherals = whitelist.trustedDevices.filter { it.isPeripheral }
                Timber.d(
                    "Read Whitelist.. Peripherals: [${peripherals.joinToString { it.name }}]",
                )

                // With no peripherals the info lookup is skipped entirely, so it cannot time out
                // or fail.
                if (peripherals.isEmpty()) {
                    Single.just(whitelist to Optional.empty<PeripheralInfoModel>())
                } else {
                    // The whole whitelist is passed, not just the filtered peripherals. An error
                    // here, including the timeout, is wrapped as RetrievingPeripheralInfo; errors
                    // from the whitelist read never reach this branch.
                    getPeripheralInfoByDeviceTypeUseCase.get(filter.deviceTypes, connectionManager, whitelist)
                        .timeout(VALIDATION_STEP_TIMEOUT, TimeUnit.SECONDS)
                        .map { whitelist to it }
                        .onErrorResumeNext {
                            Single.error(ValidateDs4HasSpecificDevicePairedException.RetrievingPeripheralInfo(it))
                        }
                }
            }
    }

    companion object {
        /**
         * Seconds, applied to each step separately, so a run can take about 120 seconds before
         * failing.
         */
        private const val VALIDATION_STEP_TIMEOUT = 60L
    }
}
