/*
 * Handles an app info loading failure by first stopping the loading indicator and then sending a
 * loading error event.
 */
package com.ixsafen.realtruckeq.viewmodel

internal class LoadInfoErrorHandler(private val viewModel: DashboardViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        viewModel.sendLoadingEvent(DashboardViewModel.LoadingEvent.Default.stopLoading())
        viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.Loading(ex))
    }
}
