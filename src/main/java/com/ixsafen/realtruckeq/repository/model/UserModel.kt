/*
 * Holds user details; id is immutable, other fields including nullable selectedVehicleId are
 * mutable.
 */
package com.ixsafen.realtruckeq.repository.model

import java.util.UUID

data class UserModel(
    val id: UUID,
    var firstName: String,
    var lastName: String,
    var email: String,
    var selectedVehicleId: UUID?
)
