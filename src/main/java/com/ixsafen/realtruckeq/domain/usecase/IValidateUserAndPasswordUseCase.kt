package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel

import io.reactivex.rxjava3.core.Single

/**
 * Only the password is passed in. The user it is checked against is not a parameter.
 */
interface IValidateUserAndPasswordUseCase {
    /**
     * Errors for invalid password, unsupported security algorithm or not found user
     * @return the findByUsernameAndPassword user
     */
    fun validate(password: String): Single<UserRegistrationModel>
}
