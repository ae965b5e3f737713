/*
 * Turns a CCM status failure into an error event on the dashboard view model.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.exception.DeviceNotInRangeException

internal class CcmStatusErrorHandler(private val viewModel: DashboardViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        // Only DeviceNotInRangeException gets the out-of-range event; any other throwable is
        // wrapped whole in the generic event.
        when (ex) {
            is DeviceNotInRangeException -> viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.CCMStatus.DeviceOutOfRange)
            else -> viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.CCMStatus.Generic(ex))
        }
    }
}
