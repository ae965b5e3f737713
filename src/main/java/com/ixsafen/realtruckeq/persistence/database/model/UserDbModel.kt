package com.ixsafen.realtruckeq.persistence.database.model

/**
 * id has no default and must be given; selectedVehicleId alone may be null.
 */
data class UserDbModel(
    val id: String,
    val firstName: String,
    val lastName: String,
    val username: String,
    val email: String,
    val selectedVehicleId: String?,
)
