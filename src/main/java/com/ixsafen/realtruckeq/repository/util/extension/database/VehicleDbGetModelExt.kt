/*
 * Builds a repository vehicle model from a vehicle query result, parsing and tidying the stored
 * text fields.
 */
package com.ixsafen.realtruckeq.repository.util.extension.database

import com.ixsafen.realtruckeq.persistence.database.model.query.VehicleDbGetModel
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import java.util.UUID

/**
 * UUID.fromString throws IllegalArgumentException on a malformed id, the name loses surrounding
 * whitespace, the auth and session key strings go through hexToByteArray, and isSelected comes
 * from the query result rather than the vehicle row.
 */
fun VehicleDbGetModel.toModel() = VehicleModel(
    id = UUID.fromString(vehicle.id),
    vehicleName = vehicle.vehicleName.trim(),
    ds4Name = vehicle.ds4Name,
    ds4MacAddress = vehicle.ds4MacAddress,
    ccmName = vehicle.ccmName,
    ccmMacAddress = vehicle.ccmMacAddress,
    authKey = vehicle.authKey.hexToByteArray(),
    sessionKey = vehicle.sessionKey.hexToByteArray(),
    isSelected = isSelected
)
