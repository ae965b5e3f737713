/*
 * Loads app info when triggered and emits only its privacy policy URL, sending failures to
 * PrivacyPolicyErrorHandler.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class PrivacyPolicyFunction(
    private val appInfoRepository: IAppInfoRepository,
    private val viewModel: DashboardViewModel
) : Function<Unit, ObservableSource<out String>> {
    override fun apply(unit: Unit) = with(RxExtension) {
        // Unlike LoadAppInfoFunction, the loaded info is not stored on the view model here; only
        // the mapped URL is emitted.
        appInfoRepository.getInfo()
            .toObservable()
            .map(PrivacyPolicyUrlMapper)
            .catch { ex -> PrivacyPolicyErrorHandler(viewModel).invoke(ex) }
    }
}
