/*
 * Contract to save public information for the vehicle with the given id, as a Completable.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.model.SaveVehiclePublicInfoInputModel

import io.reactivex.rxjava3.core.Completable

import java.util.UUID

interface ISaveVehiclePublicInfoUseCase {
    fun save(vehicleId: UUID, model: SaveVehiclePublicInfoInputModel): Completable
}
