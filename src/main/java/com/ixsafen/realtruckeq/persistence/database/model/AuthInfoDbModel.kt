/*
 * Room entity for stored credentials and tokens, defaulting to key "1" so callers share one row
 * unless they pass another id.
 */
package com.ixsafen.realtruckeq.persistence.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "auth_info")
data class AuthInfoDbModel(
    @PrimaryKey
    val id: String = "1",
    val accessToken: String,
    val refreshToken: String?,
    val expiration: Long,
    val username: String,
    val password: String,
)
