/*
 * Maps a user model to its database row, storing ids as strings and trimming names; the trimmed
 * email fills both the username and email columns, and a null selected vehicle stays null.
 */
package com.ixsafen.realtruckeq.repository.util.extension

import com.ixsafen.realtruckeq.persistence.database.model.UserDbModel
import com.ixsafen.realtruckeq.repository.model.UserModel

internal fun UserModel.toDbModel(): UserDbModel =
  UserDbModel(
    id = id.toString(),
    firstName = firstName.trim(),
    lastName = lastName.trim(),
    username = email.trim(),
    email = email.trim(),
    selectedVehicleId = selectedVehicleId?.toString()
  )
