package com.ixsafen.realtruckeq.domain.model

/***
 * Data take in from the user when required to updates user's password.
 */
data class UpdatePasswordInputModel(
    val currentPassword: String,
    val newPassword: String,
    val confirmation: String
)
