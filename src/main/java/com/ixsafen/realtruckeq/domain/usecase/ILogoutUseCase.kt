package com.ixsafen.realtruckeq.domain.usecase

import io.reactivex.rxjava3.core.Completable

/**
 * Logout clears the stored user together with all its associated data.
 */
interface ILogoutUseCase {
    /**
     * Will complete when the user and all the associated data is removed
     */
    fun logout(): Completable
}
