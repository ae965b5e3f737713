package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.model.LoginModel

import io.reactivex.rxjava3.core.Single

/**
 * Validates the credentials and resolves the user, and treats the demo credentials as a special
 * case.
 */
interface ILoginUseCase {
    /**
     * Will complete:
     * - when [username] and [password] combination is valid and user is found int the registered
     * db table
     * - When the demo credentials are given, the demo user is inserted back
     * - Erroring if the combination is not found in the db or invalid
     */
    fun login(username: String, password: String): Single<LoginModel>
}
