/*
 * Fetches the currently selected vehicle once app info has arrived and emits it as an observable;
 * the app info value itself is not used.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.exception.NoVehicleSelectedException
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.model.AppInfoModel
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class LoadVehicleFunction(
    private val vehicleRepository: IVehicleRepository,
    private val viewModel: DashboardViewModel
) : Function<AppInfoModel, ObservableSource<out VehicleModel>> {
    override fun apply(it: AppInfoModel) = with(RxExtension) {
        // If getSelected completes without a vehicle, switchIfEmpty turns that into
        // NoVehicleSelectedException so that NoVehicleErrorHandler can send the add-vehicle
        // navigation event instead of the stream ending silently.
        vehicleRepository.getSelected()
            .switchIfEmpty(Single.error(NoVehicleSelectedException()))
            .catch(NoVehicleErrorHandler(viewModel))
            .toObservable()
    }
}
