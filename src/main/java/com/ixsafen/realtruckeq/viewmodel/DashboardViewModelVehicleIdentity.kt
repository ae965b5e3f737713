/*
 * Returns the given vehicle model unchanged, null included, as a function object.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel

object DashboardViewModelVehicleIdentity : Function1<VehicleModel?, VehicleModel?> {
    override fun invoke(model: VehicleModel?): VehicleModel? = model
}
