/*
 * Pairs a user with a vehicle count in one immutable result.
 */
package com.ixsafen.realtruckeq.repository.model

data class LoginModel(
    val user: UserModel,
    val vehicleCount: Int
)
