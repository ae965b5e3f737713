/*
 * Checks a typed password against the stored registration of the current user and emits that
 * registration when they match. The user row is read first, and its id selects the registration
 * row. The password is hashed with sha256 before it is compared with the stored value. A missing
 * user, a missing registration or a mismatch ends the Single with an error instead of a value.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.exception.InvalidPasswordException
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel
import com.ixsafen.voxxcore.util.extension.sha256

import io.reactivex.rxjava3.core.Single

class ValidateUserAndPasswordUseCase(
    private val userRegistrationRepository: IUserRegistrationRepository,
    private val userRepository: IUserRepository
) : IValidateUserAndPasswordUseCase {

    override fun validate(password: String): Single<UserRegistrationModel> {
        // switchIfEmpty turns an empty Maybe into a failed Single, so callers never get a
        // completion without a value.
        return userRepository.getUser()
            .switchIfEmpty(Single.error(UserNotFoundException()))
            .flatMap {
                userRegistrationRepository.getById(it.id)
                    .switchIfEmpty(Single.error(UserNotFoundException()))
            }
            .flatMap {
                // The stored password is a SHA-256 hash
                if (password.sha256() != it.password) {
                    // A mismatch fails with InvalidPasswordException, a different type from the
                    // not-found error, so callers can tell a wrong password from a missing
                    // account.
                    Single.error(InvalidPasswordException())
                } else {
                    Single.just(it)
                }
            }
    }
}
