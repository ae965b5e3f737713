package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel

import io.reactivex.rxjava3.core.Completable

import java.security.NoSuchAlgorithmException

/**
 * Account creation can fail up front when the answer hash algorithm is not available.
 */
interface IRegisterUserUseCase {
    /**
     * Completes on success
     * @throws NoSuchAlgorithmException: if the security question's answer hash algorithm is not
     * supported
     */
    @Throws(NoSuchAlgorithmException::class)
    fun createAccount(model: UserRegistrationModel): Completable
}
