/*
 * Handles a privacy policy lookup failure by first stopping the loading indicator and then sending
 * a privacy policy error event.
 */
package com.ixsafen.realtruckeq.viewmodel

internal class PrivacyPolicyErrorHandler(private val viewModel: DashboardViewModel) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        viewModel.sendLoadingEvent(DashboardViewModel.LoadingEvent.Default.stopLoading())
        viewModel.sendErrorEvent(DashboardViewModel.ErrorEvent.PrivacyPolicy(ex))
    }
}
