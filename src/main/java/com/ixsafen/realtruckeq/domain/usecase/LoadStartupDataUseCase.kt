/*
 * Builds the startup data: the stored user, if there is one, plus how many vehicles that user has.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.model.StartupDataModel

import io.reactivex.rxjava3.core.Single

import timber.log.Timber

class LoadStartupDataUseCase(
    private val userRepository: IUserRepository,
    private val vehicleRepository: IVehicleRepository
) : ILoadStartupDataUseCase {

    override fun load(): Single<StartupDataModel> {
        Timber.d("will Load")
        // With no stored user the result is StartupDataModel(null, 0). With a user whose first
        // emitted vehicle list holds three entries, it is StartupDataModel(user, 3). Only that
        // first list counts, and an empty vehicle stream makes firstOrError fail.
        return userRepository
            .getUser()
            .flatMapSingle { user ->
                vehicleRepository.listAllVehicles(user.id)
                    .firstOrError()
                    .map {
                        StartupDataModel(user, it.count())
                    }
            }
            .defaultIfEmpty(StartupDataModel(null, 0))
    }
}
