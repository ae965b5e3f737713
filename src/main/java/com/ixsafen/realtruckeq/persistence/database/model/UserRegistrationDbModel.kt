/*
 * Room entity holding one registration's entered data, keyed by a random UUID unless an id is
 * given.
 */
package com.ixsafen.realtruckeq.persistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "user_registration")
data class UserRegistrationDbModel(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val firstName: String,
    val lastName: String,
    val username: String,
    val email: String,
    val password: String,
    @ColumnInfo(name = "security_question_id")
    val securityQuestionId: String,
    @ColumnInfo(name = "security_question_answer")
    val securityQuestionAnswer: String,
)
