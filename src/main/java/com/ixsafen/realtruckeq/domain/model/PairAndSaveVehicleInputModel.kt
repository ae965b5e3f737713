package com.ixsafen.realtruckeq.domain.model

/***
 * Input model for Pairing and saving a new vehicle.
 */
data class PairAndSaveVehicleInputModel(
    val vehicleName: String,
    val ds4Name: String,
    val ds4MacAddress: String,
    val ccmName: String,
    val ccmMacAddress: String
)
