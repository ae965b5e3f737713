/*
 * Defines the contract for storing and querying registered users by credentials, email or UUID,
 * and for changing their stored secrets. Lookups return Maybe, so a missing user can complete
 * without a value, while updates complete without data. Methods that take a plain-text password
 * declare NoSuchAlgorithmException, because implementations hash the password.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import java.security.NoSuchAlgorithmException
import java.util.UUID

@Suppress("TooManyFunctions")
interface IUserRegistrationRepository {
    @Throws(NoSuchAlgorithmException::class)
    fun register(model: UserRegistrationModel): Completable
    @Throws(NoSuchAlgorithmException::class)
    fun getByUsernameAndPassword(username: String, password: String): Maybe<UserRegistrationModel>
    fun getByEmail(email: String): Maybe<UserRegistrationModel>
    fun getById(userId: UUID): Maybe<UserRegistrationModel>
    @Throws(NoSuchAlgorithmException::class)
    fun updatePassword(userId: UUID, newPassword: String): Completable
    fun updateSecurityQuestion(userId: UUID, newSecurityQuestionId: String, newSecurityQuestionAnswer: String): Completable
    /**
     * Emits an Int rather than merely completing, which gives callers a numeric result from the
     * delete.
     */
    fun delete(userId: UUID): Single<Int>
}
