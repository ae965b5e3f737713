/*
 * Holds a password and its confirmation; this type does not compare them.
 */
package com.ixsafen.realtruckeq.repository.model

data class ResetPasswordModel(
    val password: String,
    val confirmation: String
)
