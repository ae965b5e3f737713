/*
 * Handles a failed initial CCM status read: logs the error, ends the initial CCM loading state,
 * then reports the error to the dashboard view model as either out-of-range or generic.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.exception.DeviceNotInRangeException

import timber.log.Timber

internal class CcmInitialStatusErrorHandler(
    private val viewModel: DashboardViewModel
) : Function1<Throwable, Unit> {
    override operator fun invoke(ex: Throwable) {
        Timber.e(ex)
        viewModel.sendLoadingEvent(DashboardViewModel.LoadingEvent.InitialCcmStatus(false))
        if (ex is DeviceNotInRangeException) {
            viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.CCMStatus.DeviceOutOfRange)
        } else {
            viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.CCMStatus.Generic(ex))
        }
    }
}
