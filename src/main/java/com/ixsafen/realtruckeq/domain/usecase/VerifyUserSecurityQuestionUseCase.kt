/*
 * Answers whether a given security-question answer matches the one stored in the user's
 * registration row, ignoring letter case.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionVerificationModel

import io.reactivex.rxjava3.core.Single

class VerifyUserSecurityQuestionUseCase(
    private val repository: IUserRegistrationRepository,
) : IVerifyUserSecurityQuestionUseCase {
    override fun verify(model: SecurityQuestionVerificationModel): Single<Boolean> {
        return repository.getById(
            model.userId
        ).switchIfEmpty(Single.error(UserNotFoundException()))
            .map {
                // Because ignoreCase is true, "Blue" and "blue" both give true. A missing
                // registration fails with UserNotFoundException rather than emitting false.
                it.securityQuestionAnswer.equals(model.answer, true)
            }
    }
}
