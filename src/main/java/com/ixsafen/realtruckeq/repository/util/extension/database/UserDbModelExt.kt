/*
 * Maps a stored user row to the repository user model, turning its string ids into UUID values.
 */
package com.ixsafen.realtruckeq.repository.util.extension.database

import com.ixsafen.realtruckeq.persistence.database.model.UserDbModel
import com.ixsafen.realtruckeq.repository.model.UserModel
import com.ixsafen.voxxcore.util.extension.toUUID

/**
 * The selected vehicle id is converted only when present, so a user with no selection keeps null.
 */
fun UserDbModel.toModel() = UserModel(
    id = id.toUUID(),
    firstName = firstName,
    lastName = lastName,
    email = email,
    selectedVehicleId = selectedVehicleId?.toUUID()
)
