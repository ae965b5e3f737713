/*
 * Contract for deleting the current user's account as one Completable.
 */
package com.ixsafen.realtruckeq.domain.usecase

import io.reactivex.rxjava3.core.Completable

interface IDeleteMyAccountUseCase {
    fun delete(): Completable
}
