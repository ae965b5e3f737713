package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.exception.DeviceAlreadyPairedException
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.voxxbledomain.IReadWhitelistAndGetInfoByDeviceTypeUseCase
import com.ixsafen.voxxbledomain.exception.DeviceNameMissingException
import com.ixsafen.voxxblerepository.model.NgmmWhitelistModel
import com.ixsafen.voxxblerepository.model.PeripheralInfoModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.enumerators.DeviceType
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Validates DS4 pairing by comparing its name against the current vehicle table.
 * It stops the DS4 pairing by failing the resulting [Single] with
 * [DeviceAlreadyPairedException] if the DS4 is already associated to a vehicle.
 *
 * Otherwise, the process needs to discover nearby peripherals and compare
 * against NGMM's whitelist. This process is delegated to another use case.
 */
class ValidateDs4BeforePairingUseCase(
    private val vehicleRepository: IVehicleRepository,
    private val readWhitelistAndGetInfoByDeviceTypeUseCase: IReadWhitelistAndGetInfoByDeviceTypeUseCase
) : IValidateDs4BeforePairingUseCase {

    override fun validate(masterConnectionManager: BluetoothConnectionManager): Single<Pair<NgmmWhitelistModel, Optional<PeripheralInfoModel>>> {
        val deviceName = masterConnectionManager.deviceName
        // Without a device name the repository is never queried, since the DS4 name is the lookup
        // key.
        if (deviceName == null) return Single.error(DeviceNameMissingException())
        // An empty lookup becomes Optional.empty, so flatMap always runs; a present vehicle means
        // this DS4 name is already linked to one.
        return vehicleRepository.getByDs4Name(deviceName)
            .map { Optional.of(it) }
            .defaultIfEmpty(Optional.empty())
            .timeout(VALIDATION_STEP_TIMEOUT, TimeUnit.SECONDS)
            .flatMap {
                if (it.isPresent)
                    Single.error(DeviceAlreadyPairedException())
                else readWhitelistAndGetInfoByDeviceTypeUseCase.read(
                    IReadWhitelistAndGetInfoByDeviceTypeUseCase.Filter(
                        listOf(DeviceType.CCM, DeviceType.DS4CCM)
                    ), masterConnectionManager
                )
            }
    }

    companion object {
        /** DS4 step timeout in seconds */
        private const val VALIDATION_STEP_TIMEOUT: Long = 10
    }
}
