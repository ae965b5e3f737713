/*
 * Maps a vehicle to the CCM status the repository derives from the monitoring observable. Progress
 * operations are forwarded to the view model along the way, and errors go to the initial-status
 * handler. The result is exposed as an Observable so it can serve as a flatMap mapper.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxblerepository.ICCMStatusRepository
import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class CcmInitialStatusMapper(
    private val ccmStatusRepository: ICCMStatusRepository,
    private val ccmMonitoringObservable: Observable<CCMStatus>,
    private val viewModel: DashboardViewModel
) : Function<VehicleModel, ObservableSource<CCMStatus>> {
    override fun apply(vehicle: VehicleModel) = with(RxExtension) {
        ccmStatusRepository.getStatus(ccmMonitoringObservable)
            .map(CcmStatusOperationForwarder(viewModel))
            .`catch`(CcmInitialStatusErrorHandler(viewModel))
            .toObservable()
    }
}
