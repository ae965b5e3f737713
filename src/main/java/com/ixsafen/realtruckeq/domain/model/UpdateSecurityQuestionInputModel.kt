package com.ixsafen.realtruckeq.domain.model

/***
 * Data take in from the user when required to updates user's security question.
 */
data class UpdateSecurityQuestionInputModel(
    val currentPassword: String,
    val newSecurityQuestionId: String,
    val newSecurityQuestionAnswer: String
)
