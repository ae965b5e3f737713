/*
 * Contract to update a password from one input model, returned as a Completable.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.model.UpdatePasswordInputModel

import io.reactivex.rxjava3.core.Completable

interface IUpdatePasswordUseCase {
    fun update(model: UpdatePasswordInputModel): Completable
}
