/*
 * Loads app info from the repository when triggered, stores it on the view model and emits it as
 * an observable; the Unit input is ignored.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.realtruckeq.repository.model.AppInfoModel
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class LoadAppInfoFunction(
    private val appInfoRepository: IAppInfoRepository,
    private val viewModel: DashboardViewModel
) : Function<Unit, ObservableSource<out AppInfoModel>> {
    override fun apply(unit: Unit) = with(RxExtension) {
        // Failures are handed to LoadInfoErrorHandler through RxExtension's catch, and doOnSuccess
        // stores only info that was actually loaded before the result becomes an observable.
        appInfoRepository.getInfo()
            .catch(LoadInfoErrorHandler(viewModel))
            .doOnSuccess(StoreAppInfoConsumer(viewModel))
            .toObservable()
    }
}
