package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.model.SecurityQuestionVerificationModel

import io.reactivex.rxjava3.core.Single

/**
 * A wrong answer emits false rather than an error. An unsupported algorithm errors instead.
 */
interface IVerifyUserSecurityQuestionUseCase {
    /**
     * @return true if the answer matches the stored one, false instead
     * @NoSuchAlgorithmException: if the user's salt algorithm is not supported
     */
    fun verify(model: SecurityQuestionVerificationModel): Single<Boolean>
}
