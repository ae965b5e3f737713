package com.ixsafen.realtruckeq.domain.model

/***
 * Vehicle information or settings information that does not contains any data that is considered
 * private or privileged.
 */
data class SaveVehiclePublicInfoInputModel(
    val vehicleName: String,
    val isSelected: Boolean
)
