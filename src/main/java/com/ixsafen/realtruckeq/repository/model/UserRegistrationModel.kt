/*
 * Immutable registration input; a fresh random UUID id is generated per instance unless one is
 * passed.
 */
package com.ixsafen.realtruckeq.repository.model

import java.util.UUID

data class UserRegistrationModel(
    val id: UUID = UUID.randomUUID(),
    val firstName: String,
    val lastName: String,
    val username: String,
    val email: String,
    val password: String,
    val securityQuestionId: String,
    val securityQuestionAnswer: String,
    val passwordConfirmation: String? = null
)
