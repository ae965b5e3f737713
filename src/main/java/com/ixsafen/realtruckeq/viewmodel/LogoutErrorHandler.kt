/*
 * Handles a logout failure by first stopping the loading indicator and then sending a logout error
 * event.
 */
package com.ixsafen.realtruckeq.viewmodel

internal class LogoutErrorHandler(private val viewModel: DashboardViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        viewModel.sendLoadingEvent(DashboardViewModel.LoadingEvent.Default.stopLoading())
        viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.Logout(ex))
    }
}
