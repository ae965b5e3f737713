/*
 * Maps a vehicle to its NGMM extended status by connecting with the vehicle's DS4 MAC address,
 * auth key and session key. Each attempt is time-bounded and retried, and the sequence as a whole
 * is time-bounded too. Failures go to the device error handler, and the result is exposed as an
 * Observable.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxbledomain.IGetNgmmExtendedStatusUseCase
import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

internal class DeviceInitialStatusMapper(
    private val getNgmmExtendedStatusUseCase: IGetNgmmExtendedStatusUseCase,
    private val viewModel: DashboardViewModel
) : Function<VehicleModel, ObservableSource<NgmmExtendedStatusModel>> {
    override fun apply(vehicle: VehicleModel): ObservableSource<NgmmExtendedStatusModel> {
        // Each single connect-and-get attempt is cut off after 12 seconds.
        val singleGetStatus = getNgmmExtendedStatusUseCase.connectAndGet(vehicle.ds4MacAddress, vehicle.authKey, vehicle.sessionKey)
            .timeout(12, TimeUnit.SECONDS)
        return with(RxExtension) {
            // The 14-second timeout sits outside the retry, so it limits the whole sequence: a
            // first attempt that times out at 12 seconds leaves about 2 seconds for any retry.
            singleGetStatus.retry(3, 1000, TimeUnit.MILLISECONDS)
                .timeout(14, TimeUnit.SECONDS)
                .`catch`(DeviceInitialStatusErrorHandler(viewModel))
                .toObservable()
        }
    }
}
