/*
 * Maps a stored pending registration row to the repository registration model.
 */
package com.ixsafen.realtruckeq.repository.util.extension.database

import com.ixsafen.realtruckeq.persistence.database.model.UserRegistrationDbModel
import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel
import com.ixsafen.voxxcore.util.extension.toUUID

/**
 * Only the id is turned into a UUID; the password and the security question id and answer are
 * copied exactly as stored.
 */
fun UserRegistrationDbModel.toModel() = UserRegistrationModel(
    id = id.toUUID(),
    firstName = firstName,
    lastName = lastName,
    username = username,
    email = email,
    password = password,
    securityQuestionId = securityQuestionId,
    securityQuestionAnswer = securityQuestionAnswer
)
