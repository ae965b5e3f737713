/*
 * Contract that exposes all vehicles as an Observable stream of lists.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.model.VehicleModel
import io.reactivex.rxjava3.core.Observable

interface IListAllVehiclesUseCase {
    fun listAll(): Observable<List<VehicleModel>>
}
