/*
 * Runs the logout use case when triggered and emits Unit once it completes.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.usecase.ILogoutUseCase
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

internal class LogoutFunction(
    private val logoutUseCase: ILogoutUseCase,
    private val viewModel: DashboardViewModel
) : Function<Unit, ObservableSource<out Unit>> {
    override fun apply(unit: Unit) = with(RxExtension) {
        // The completion becomes a Unit item; if it takes more than 5 seconds, timeout signals an
        // error, which like any logout failure goes to LogoutErrorHandler.
        logoutUseCase.logout()
            .toSingleDefault(Unit)
            .timeout(5, TimeUnit.SECONDS)
            .catch(LogoutErrorHandler(viewModel))
            .toObservable()
    }
}
