/*
 * Renames a stored vehicle and, when the input asks for it, marks that vehicle as selected,
 * chaining lookup, update and selection so each runs only after the previous step succeeds.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.model.SaveVehiclePublicInfoInputModel
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.exception.VehicleNotFoundException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

/**
 * Updates the name of the target [VehicleModel] and
 * Sets it as the selected vehicle of the signed-in user (if needed)
 */
internal class SaveVehiclePublicInfoUseCase(
    private val vehicleRepository: IVehicleRepository,
    private val userRepository: IUserRepository
) : ISaveVehiclePublicInfoUseCase {

    override fun save(vehicleId: UUID, model: SaveVehiclePublicInfoInputModel): Completable {
        // An empty lookup becomes VehicleNotFoundException, so a missing id skips both writes.
        return vehicleRepository.getById(vehicleId)
            .switchIfEmpty(Single.error(VehicleNotFoundException()))
            .flatMap {
                it.vehicleName = model.vehicleName
                // toSingleDefault passes the vehicle on only after the update completes.
                vehicleRepository.updateVehicle(it).toSingleDefault(it)
            }
            .flatMapCompletable {
                // With isSelected false the current selection is left untouched.
                if (model.isSelected) {
                    userRepository.updateSelectedVehicle(vehicleId)
                } else {
                    Completable.complete()
                }
            }
    }
}
