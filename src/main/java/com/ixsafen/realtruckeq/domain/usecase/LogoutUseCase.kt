/*
 * Logs the user out by delegating entirely to the user repository's eraseAll.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.IUserRepository

import io.reactivex.rxjava3.core.Completable

class LogoutUseCase(private val userRepository: IUserRepository) : ILogoutUseCase {
    override fun logout(): Completable = userRepository.eraseAll()
}
