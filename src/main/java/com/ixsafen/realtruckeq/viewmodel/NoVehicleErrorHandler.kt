/*
 * Routes a vehicle loading failure: a missing selected vehicle leads to navigation to add a
 * vehicle, and any other error leads to a loading error event.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.exception.NoVehicleSelectedException

internal class NoVehicleErrorHandler(private val viewModel: DashboardViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        // Unlike LoadInfoErrorHandler, no stop-loading event is sent in either branch.
        when (ex) {
            is NoVehicleSelectedException -> viewModel.sendNavigationEvent(DashboardViewModel.NavigationEvent.AddVehicle)
            else -> viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.Loading(ex))
        }
    }
}
