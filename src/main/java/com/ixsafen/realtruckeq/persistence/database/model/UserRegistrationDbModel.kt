package com.ixsafen.realtruckeq.persistence.database.model

import java.util.UUID

/**
 * id defaults to a new random UUID; securityQuestionId is not checked against questions here.
 */
data class UserRegistrationDbModel(
    val id: String = UUID.randomUUID().toString(),
    val firstName: String,
    val lastName: String,
    val username: String,
    val email: String,
    val password: String,
    val securityQuestionId: String,
    val securityQuestionAnswer: String,
)
