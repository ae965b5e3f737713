/*
 * Stores and looks up user registrations through the registration DAO, normalizing inputs before
 * they reach it. Usernames and emails are trimmed and lowercased, so lookups ignore case and
 * surrounding spaces. Passwords are sent as sha256 digests on lookup and on password update.
 * Security answers are only trimmed. UUIDs are converted to strings for the DAO, and each row read
 * back is mapped through toModel.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase
import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel
import com.ixsafen.realtruckeq.repository.util.extension.toDbModel
import com.ixsafen.realtruckeq.repository.util.extension.database.toModel
import com.ixsafen.voxxcore.util.extension.sha256

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import java.security.NoSuchAlgorithmException
import java.util.UUID

/**
 * Silences Detekt's TooManyFunctions rule for this class.
 */
@Suppress("TooManyFunctions")
class UserRegistrationRepository(
    private val database: RealTruckEQDatabase
) : IUserRegistrationRepository {
    /**
     * The model goes to toDbModel as given, because this method does no trimming or hashing
     * itself. ignoreElement drops the DAO's emitted value, so callers learn only success or
     * failure.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun register(model: UserRegistrationModel): Completable =
        database
            .userRegistrationDao()
            .insert(model = model.toDbModel())
            .ignoreElement()

    /**
     * The username " Driver01 " is queried as "driver01", and the password is compared as its
     * sha256 digest rather than as text.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getByUsernameAndPassword(username: String, password: String): Maybe<UserRegistrationModel> =
        database
            .userRegistrationDao()
            .getMaybe(
                username = username.trim().lowercase(),
                password = password.sha256()
            )
            .map { dbModel -> dbModel.toModel() }

    /**
     * Uses the same trim-and-lowercase normalization as the username lookup, so stored emails must
     * be kept in that form for a match.
     */
    override fun getByEmail(email: String): Maybe<UserRegistrationModel> =
        database
            .userRegistrationDao()
            .getByEmail(email = email.trim().lowercase())
            .map { dbModel -> dbModel.toModel() }

    override fun getById(userId: UUID): Maybe<UserRegistrationModel> =
        database
            .userRegistrationDao()
            .getById(id = userId.toString())
            .map { dbModel -> dbModel.toModel() }

    /**
     * Hashes the new password with sha256, the same way the login lookup hashes its candidate, so
     * a later login with the same text compares equal digests.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun updatePassword(userId: UUID, newPassword: String): Completable =
        database
            .userRegistrationDao()
            .updatePassword(id = userId.toString(), newPassword = newPassword.sha256())

    /**
     * Only the answer is trimmed: its case is kept, and the question id is passed through
     * unchanged.
     */
    override fun updateSecurityQuestion(
        userId: UUID,
        newSecurityQuestionId: String,
        newSecurityQuestionAnswer: String
    ): Completable =
        database
            .userRegistrationDao()
            .updateSecurityQuestion(
                id = userId.toString(),
                newSecurityQuestionId = newSecurityQuestionId,
                newSecurityQuestionAnswer = newSecurityQuestionAnswer.trim()
            )

    /**
     * Emits the DAO's Int result without changing it.
     */
    override fun delete(userId: UUID): Single<Int> =
        database
            .userRegistrationDao()
            .delete(id = userId.toString())
}
