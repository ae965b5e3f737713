/*
 * Pairs a vehicle with true, the (vehicle, monitor) shape CcmMonitoringMapper takes, so monitoring
 * is switched on.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel

import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

internal object VehicleWithTrueFlag : Function<VehicleModel, Pair<VehicleModel, Boolean>> {
    override fun apply(vehicle: VehicleModel) = vehicle to true
}
