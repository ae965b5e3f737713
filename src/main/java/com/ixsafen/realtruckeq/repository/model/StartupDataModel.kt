/*
 * Pairs a nullable user with a vehicle count as one startup result.
 */
package com.ixsafen.realtruckeq.repository.model

data class StartupDataModel(
    val userModel: UserModel?,
    val vehicleCount: Int
)
