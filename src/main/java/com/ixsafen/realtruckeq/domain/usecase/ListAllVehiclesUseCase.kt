/*
 * Streams the vehicle lists of the currently stored user, looking the user up first and then
 * querying vehicles by that user's id.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.UserModel
import com.ixsafen.realtruckeq.repository.model.VehicleModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ListAllVehiclesUseCase(
    private val userRepository: IUserRepository,
    private val vehicleRepository: IVehicleRepository,
) : IListAllVehiclesUseCase {
    override fun listAll(): Observable<List<VehicleModel>> {
        // An empty user lookup is turned into a UserNotFoundException error, so subscribers get an
        // error instead of an empty stream and the vehicle repository is never queried.
        return userRepository.getUser()
            .switchIfEmpty(Single.error(UserNotFoundException()))
            .flatMapObservable { user: UserModel ->
                vehicleRepository.listAllVehicles(user.id)
            }
    }
}
