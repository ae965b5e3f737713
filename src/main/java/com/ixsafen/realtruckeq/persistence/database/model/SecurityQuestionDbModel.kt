/*
 * Room entity for a security question title in a given language.
 */
package com.ixsafen.realtruckeq.persistence.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "security_question")
data class SecurityQuestionDbModel(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val language: String,
)
