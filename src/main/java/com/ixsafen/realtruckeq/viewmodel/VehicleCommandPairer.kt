package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxbledomain.enumerators.VehicleCommandType

import io.reactivex.rxjava3.functions.BiFunction

internal object VehicleCommandPairer : BiFunction<VehicleCommandType, VehicleModel, Pair<VehicleCommandType?, VehicleModel>> {
    /**
     * RxJava never passes null here; both the command type and the vehicle are always present.
     */
    override fun apply(type: VehicleCommandType, vehicle: VehicleModel) = type to vehicle
}
