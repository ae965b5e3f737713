/*
 * Room entity for a user profile, keyed by a caller-supplied id, with an optional selected vehicle
 * reference.
 */
package com.ixsafen.realtruckeq.persistence.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserDbModel(
    @PrimaryKey
    val id: String,
    val firstName: String,
    val lastName: String,
    val username: String,
    val email: String,
    val selectedVehicleId: String?,
)
