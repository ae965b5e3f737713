/*
 * Deletes the current user's account. It fails with an exception when no user is stored; otherwise
 * it logs out, then deletes the user's registration, then deletes their vehicles, each step
 * starting only after the previous one completes.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DeleteMyAccountUseCase(
    private val userRepository: IUserRepository,
    private val userRegistrationRepository: IUserRegistrationRepository,
    private val logoutUseCase: ILogoutUseCase,
    private val vehicleRepository: IVehicleRepository
) : IDeleteMyAccountUseCase {
    override fun delete(): Completable {
        // The user id is read before logout runs, so both deletions still target that user
        // afterwards.
        return userRepository
            .getUser()
            .switchIfEmpty(Single.error(Exception("")))
            .flatMapCompletable { currentUser ->
                logoutUseCase.logout()
                    .andThen(
                        userRegistrationRepository.delete(currentUser.id)
                            .ignoreElement()
                    )
                    .andThen(
                        vehicleRepository.deleteForUser(currentUser.id)
                            .ignoreElement()
                    )
            }
    }
}
