/*
 * Drops the Unit argument and returns the vehicle, joining a Unit signal with a vehicle in Rx.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel

import io.reactivex.rxjava3.functions.BiFunction

internal object DeviceInitialVehicleCombiner : BiFunction<Unit, VehicleModel, VehicleModel> {
    override fun apply(unit: Unit, vehicle: VehicleModel) = vehicle
}
