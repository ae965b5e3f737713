/*
 * Deletes one vehicle for the current user and reports the resulting selection and vehicle count.
 * It fails with UserNotFoundException when no user is stored and treats a false delete result as
 * an error. After a successful delete it reads the user's vehicle list once. If the deleted
 * vehicle was the selected one, the selection moves to the first remaining vehicle, or to null
 * when none remain, and it is saved before the result is emitted.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.model.DeleteVehicleResult
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import io.reactivex.rxjava3.core.Single
import java.util.UUID

class DeleteVehicleUseCase(
    private val vehicleRepository: IVehicleRepository,
    private val userRepository: IUserRepository
) : IDeleteVehicleUseCase {

    override fun delete(vehicleId: UUID): Single<DeleteVehicleResult> {
        return userRepository.getUser()
            .switchIfEmpty(Single.error(UserNotFoundException()))
            .flatMap { user ->
                vehicleRepository.delete(vehicleId)
                    .flatMap { result ->
                        if (!result) {
                            Single.error(Exception("Unable to delete vehicle"))
                        } else {
                            // firstOrError takes only the first list emitted, so a stream that
                            // keeps emitting updates still gives one result, and a stream that
                            // ends with no emission becomes an error.
                            vehicleRepository.listAllVehicles(user.id)
                                .firstOrError()
                                .flatMap { vehicleModels ->
                                    if (vehicleId == user.selectedVehicleId
                                    ) {
                                        // For example, deleting the selected vehicle A while B and
                                        // C remain selects B and reports a count of 2; deleting
                                        // the last vehicle gives null and a count of 0.
                                        val firstVehicle = vehicleModels.firstOrNull()
                                        val newSelectedVehicle = firstVehicle?.id
                                        userRepository.updateSelectedVehicle(user.id, newSelectedVehicle)
                                            .toSingleDefault(
                                                DeleteVehicleResult(
                                                    currentSelectedVehicle = newSelectedVehicle,
                                                    changedCurrentVehicleSelection = true,
                                                    vehicleCount = vehicleModels.size
                                                )
                                            )
                                    } else {
                                        // The selection is unchanged, so the result reports the
                                        // selected id read before the delete.
                                        Single.just(
                                            DeleteVehicleResult(
                                                currentSelectedVehicle = user.selectedVehicleId,
                                                changedCurrentVehicleSelection = false,
                                                vehicleCount = vehicleModels.size
                                            )
                                        )
                                    }
                                }
                        }
                    }
            }
    }
}
