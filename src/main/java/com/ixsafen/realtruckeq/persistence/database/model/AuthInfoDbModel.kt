package com.ixsafen.realtruckeq.persistence.database.model

/**
 * id defaults to "1"; refreshToken is the only field allowed to be null.
 */
data class AuthInfoDbModel(
    val id: String = "1",
    val accessToken: String,
    val refreshToken: String?,
    val expiration: Long,
    val username: String,
    val password: String,
)
