/*
 * Handles a failed initial device status read: ends the initial device loading state, then reports
 * the error to the dashboard view model as out-of-range or generic.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.exception.DeviceNotInRangeException

internal class DeviceInitialStatusErrorHandler(
    private val viewModel: DashboardViewModel
) : Function1<Throwable, Unit> {
    override operator fun invoke(ex: Throwable) {
        viewModel.sendLoadingEvent(DashboardViewModel.LoadingEvent.InitialDeviceStatus(false))
        if (ex is DeviceNotInRangeException) {
            viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.DeviceStatus.DeviceOutOfRange)
        } else {
            viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.DeviceStatus.Generic(ex))
        }
    }
}
