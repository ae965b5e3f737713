/*
 * Room DAO for user_registration rows. It creates rows, looks them up by email, by id or by email
 * and password together, updates whole rows or only the password or security-question columns, and
 * deletes one row or all rows. The lookups return Maybe, which completes empty when nothing
 * matches.
 */
package com.ixsafen.realtruckeq.persistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.realtruckeq.persistence.database.model.UserRegistrationDbModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface UserRegistrationDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(model: UserRegistrationDbModel): Single<Long>

    @Query("SELECT * FROM user_registration WHERE email = :email")
    fun getByEmail(email: String): Maybe<UserRegistrationDbModel>

    /**
     * The username parameter is matched against the email column. The password parameter is
     * compared with the stored column as an exact value, so it must be passed in the same form the
     * row holds. When nothing matches, the Maybe completes empty.
     */
    @Query("SELECT * FROM user_registration WHERE email = :username AND password = :password")
    fun getMaybe(
        username: String,
        password: String
    ): Maybe<UserRegistrationDbModel>

    @Query("DELETE FROM user_registration")
    fun eraseAll(): Single<Int>

    /**
     * With IGNORE, a row whose update would break a constraint is skipped and not counted, so the
     * Single can emit 0 without an error.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(model: UserRegistrationDbModel): Single<Int>

    @Query("SELECT * FROM user_registration WHERE id = :id")
    fun getById(id: String): Maybe<UserRegistrationDbModel>

    /**
     * Rewrites only the password column. The Completable finishes normally even when no row has
     * the id.
     */
    @Query("UPDATE user_registration SET password = :newPassword WHERE id = :id")
    fun updatePassword(
        id: String,
        newPassword: String
    ): Completable

    /**
     * Sets the question id and the answer in one statement, so a stored answer is never paired
     * with a different question.
     */
    @Query("UPDATE user_registration SET security_question_id = :newSecurityQuestionId, security_question_answer = :newSecurityQuestionAnswer WHERE id = :id")
    fun updateSecurityQuestion(
        id: String,
        newSecurityQuestionId: String,
        newSecurityQuestionAnswer: String
    ): Completable

    /**
     * Emits the number of rows removed, which is 0 for an unknown id.
     */
    @Query("DELETE FROM user_registration WHERE id = :id")
    fun delete(id: String): Single<Int>
}
