/*
 * Fetches app info from the repository and emits its terms-of-use URL. On failure, it stops the
 * dashboard's default loading state and sends a terms-of-use error to the view model. The Unit
 * input is ignored, and each call to apply asks the repository again.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.realtruckeq.viewmodel.DashboardViewModel.ErrorEvent
import com.ixsafen.realtruckeq.viewmodel.DashboardViewModel.LoadingEvent
import com.ixsafen.voxxcore.util.extension.RxExtension
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class DashboardViewModelTermsOfUseMapper(
    private val appInfoRepository: IAppInfoRepository,
    private val viewModel: DashboardViewModel
): Function<Unit, ObservableSource<out String>> {
    override fun apply(unit: Unit): ObservableSource<out String> = with(RxExtension) {
        appInfoRepository.getInfo()
            .toObservable()
            .map {
                it.termsOfUseUrl
            }
            .catch {
                viewModel.sendLoadingEvent(LoadingEvent.Default.stopLoading())
                viewModel.sendErrorEvent(ErrorEvent.TermsOfUse(it))
            }
    }
}
