/*
 * Pairs a Bluetooth device, stores it as a new vehicle and makes it the user's selected vehicle,
 * all as one Completable chain. Each step starts only after the previous one emits. An error in
 * pairing, saving or selecting ends the chain with that error, while the last step, sending the
 * phone name to the device, can never fail the result. Nothing runs until the returned Completable
 * is subscribed.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.model.PairAndSaveVehicleInputModel
import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxbledomain.INgmmDevicePairingUseCase
import com.ixsafen.voxxbledomain.IUpdatePhoneNameInDeviceUseCase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

class PairAndSaveVehicleUseCase(
    private val vehicleRepository: IVehicleRepository,
    private val appInfoRepository: IAppInfoRepository,
    private val ngmmDevicePairingUseCase: INgmmDevicePairingUseCase,
    private val updatePhoneNameInDeviceUseCase: IUpdatePhoneNameInDeviceUseCase,
    private val userRepository: IUserRepository) : IPairAndSaveVehicleUseCase {
    override fun pairAndSave(connectionManager: BluetoothConnectionManager, model: PairAndSaveVehicleInputModel): Completable {
        return ngmmDevicePairingUseCase.pair(connectionManager, model.ds4Name, model.ds4MacAddress)
            .flatMap { pairingResult ->
                val vehicle = VehicleModel(UUID.randomUUID(), model.vehicleName, model.ds4Name, model.ds4MacAddress,
                    model.ccmName, model.ccmMacAddress, pairingResult.authKey, pairingResult.sessionKey, true)
                // retry(2) resubscribes only to the insert, up to two more times, so there are
                // three attempts in all before the error reaches the caller; pairing is not
                // repeated.
                return@flatMap vehicleRepository.insertVehicle(vehicle)
                    .retry(2)
            }
            .flatMap {
                // Receives whatever insertVehicle emitted; toSingleDefault turns the Completable
                // into a Single so the chain can go on with flatMap.
                userRepository.updateSelectedVehicle(it)
                    .toSingleDefault(Unit)
            }
            .flatMap {
                // Try to update the phone name, but if it fails don't propagate the error.
                appInfoRepository.getInfo()
                    .flatMap {
                        // Uses the phone name from the app info and addresses the device by the
                        // ds4 name given in the input model.
                        updatePhoneNameInDeviceUseCase
                            .update(connectionManager, it.phoneName, model.ds4Name)
                            .toSingleDefault(Unit)
                    }
                    .onErrorResumeNext { Single.just(Unit) }
            }
            .ignoreElement()
    }
}
