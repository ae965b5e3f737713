package com.ixsafen.realtruckeq.domain.usecase

import io.reactivex.rxjava3.core.Completable

import java.util.UUID

/**
 * Sets a new password for the user identified by userId.
 */
interface IResetPasswordUseCase {
    /**
     * Completes with success when the password is saved
     */
    fun resetPassword(userId: UUID, newPassword: String): Completable
}
