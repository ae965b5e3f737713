package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel

import io.reactivex.rxjava3.functions.BiFunction

import kotlin.Pair

/**
 * Builds the (vehicle, flag) pair that CcmMonitoringMapper consumes as (vehicle, monitor).
 */
internal object VehicleWithFlag : BiFunction<Boolean, VehicleModel, Pair<VehicleModel, Boolean>> {
    override fun apply(flag: Boolean, vehicle: VehicleModel) = vehicle to flag
}
