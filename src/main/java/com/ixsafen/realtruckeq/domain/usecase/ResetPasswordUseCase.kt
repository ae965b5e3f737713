/*
 * Changes a user's password only if the user exists: an empty lookup becomes
 * UserNotFoundException, and otherwise the new password is written for the record that was found.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

class ResetPasswordUseCase(private val userRegistrationRepository: IUserRegistrationRepository) : IResetPasswordUseCase {
    override fun resetPassword(userId: UUID, newPassword: String): Completable =
        userRegistrationRepository.getById(userId)
            .switchIfEmpty(Single.error(UserNotFoundException()))
            .flatMapCompletable {
                // Uses the id of the fetched record rather than the userId argument.
                userRegistrationRepository.updatePassword(it.id, newPassword)
            }
}
