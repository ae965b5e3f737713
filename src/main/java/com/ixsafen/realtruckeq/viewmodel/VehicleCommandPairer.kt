package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxbledomain.enumerators.VehicleCommandType

import io.reactivex.rxjava3.functions.BiFunction

internal object VehicleCommandPairer : BiFunction<VehicleCommandType?, VehicleModel, Pair<VehicleCommandType?, VehicleModel>> {
    /**
     * A null command type is kept as null in the pair. The vehicle is always present.
     */
    override fun apply(type: VehicleCommandType?, vehicle: VehicleModel) = type to vehicle
}
