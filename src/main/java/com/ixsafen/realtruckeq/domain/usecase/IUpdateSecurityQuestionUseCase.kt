/*
 * Contract to update a security question from one input model, returned as a Completable.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.model.UpdateSecurityQuestionInputModel

import io.reactivex.rxjava3.core.Completable

interface IUpdateSecurityQuestionUseCase {
    fun update(model: UpdateSecurityQuestionInputModel): Completable
}
