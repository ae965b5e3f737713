/*
 * Maps a vehicle to Unit, keeping only that a vehicle was emitted.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel

import io.reactivex.rxjava3.functions.Function

internal object NoOpVehicleFunction : Function<VehicleModel, Unit> {
    override fun apply(it: VehicleModel) = Unit
}
