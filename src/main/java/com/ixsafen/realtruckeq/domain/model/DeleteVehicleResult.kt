/*
 * Value holder with a nullable selected-vehicle UUID, a selection-changed flag and a count.
 */
package com.ixsafen.realtruckeq.domain.model

import java.util.UUID

data class DeleteVehicleResult(
    val currentSelectedVehicle: UUID?,
    val changedCurrentVehicleSelection: Boolean,
    val vehicleCount: Int
)
