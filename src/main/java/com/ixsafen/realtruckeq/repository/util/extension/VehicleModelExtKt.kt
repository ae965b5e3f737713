/*
 * Maps a vehicle model to its database row owned by the given user, storing ids as strings and
 * hex-encoding the auth and session keys.
 */
package com.ixsafen.realtruckeq.repository.util.extension

import com.ixsafen.realtruckeq.persistence.database.model.VehicleDbModel
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxbyteutils.ext.toHexString

import java.util.UUID

internal fun VehicleModel.toDbModel(userId: UUID): VehicleDbModel =
  VehicleDbModel(
    id = this.id?.toString() ?: UUID.randomUUID().toString(),
    userId = userId.toString(),
    vehicleName = vehicleName.trim(),
    ds4Name = this.ds4Name,
    ds4MacAddress = this.ds4MacAddress,
    ccmName = this.ccmName,
    ccmMacAddress = this.ccmMacAddress,
    authKey = authKey.toHexString(),
    sessionKey = sessionKey.toHexString()
  )
