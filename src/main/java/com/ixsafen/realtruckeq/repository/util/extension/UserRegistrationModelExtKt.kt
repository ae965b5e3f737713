/*
 * Converts a registration model into a database row or into a plain user model; the row form trims
 * text fields, lowercases the email and stores the password as its sha256 hash, never as plain
 * text.
 */
package com.ixsafen.realtruckeq.repository.util.extension

import com.ixsafen.realtruckeq.persistence.database.model.UserRegistrationDbModel
import com.ixsafen.realtruckeq.repository.model.UserModel
import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel
import com.ixsafen.voxxcore.util.extension.sha256

internal fun UserRegistrationModel.toDbModel(): UserRegistrationDbModel =
  UserRegistrationDbModel(
    id = id.toString(),
    firstName = firstName.trim(),
    lastName = lastName.trim(),
    username = username.trim(),
    email = email.trim().lowercase(),
    password = password.sha256(),
    securityQuestionId = securityQuestionId,
    securityQuestionAnswer = securityQuestionAnswer.trim()
  )

/**
 * Unlike the row form, the user model keeps the fields untrimmed and starts with no selected
 * vehicle.
 */
internal fun UserRegistrationModel.toUserModel(): UserModel {
  return UserModel(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    selectedVehicleId = null
  )
}
