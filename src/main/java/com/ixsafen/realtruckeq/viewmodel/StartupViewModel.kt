/*
 * Picks the first screen at startup. Each load trigger shows a loading indicator on the io
 * scheduler and runs the startup data load under a timeout. When the load returns, loading stops
 * and one navigation event is sent, chosen from the loaded user and vehicle count. If the load
 * fails, an error event is sent instead.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.usecase.ILoadStartupDataUseCase
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StartupViewModel @Inject constructor(
        loadStartupDataUseCase: ILoadStartupDataUseCase
) : BaseViewModel<StartupViewModel.NavigationEvent, ViewModelEvent.NoDataEvent, StartupViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {
    sealed class NavigationEvent private constructor() : INavigationEvent {
        object Login : NavigationEvent()
        object AddVehicle : NavigationEvent()
        object Main : NavigationEvent()
    }

    sealed class ErrorEvent private constructor() : IErrorEvent {
        data class Error(val throwable: Throwable) : ErrorEvent()
    }

    init {
        mainStream = loadSubject.observeOn(Schedulers.io()).doOnNext {
            sendLoadingEvent(DefaultLoadingEvent.startLoading())
        }.flatMap {
            // A load that runs longer than LOADING_TIMEOUT seconds fails with a timeout and
            // reaches the catch handler like any other error. The handler stops the loading
            // indicator before it reports the error, so the indicator is not left showing.
            loadStartupDataUseCase.load().timeout(LOADING_TIMEOUT, TimeUnit.SECONDS).toObservable().catch {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendErrorEvent(ErrorEvent.Error(it))
            }
        }.doOnNext {
            sendLoadingEvent(DefaultLoadingEvent.stopLoading())

            // Example: a user with vehicleCount 0 goes to AddVehicle, and one with 3 goes to Main.
            // A null user goes to Login whatever the count, and so would a user whose count is
            // negative.
            when  {
                it.userModel != null && it.vehicleCount == 0 -> sendNavigationEvent(NavigationEvent.AddVehicle)
                it.userModel != null && it.vehicleCount > 0 -> sendNavigationEvent(NavigationEvent.Main)
                else -> sendNavigationEvent(NavigationEvent.Login)
            }
        }.map {}
    }

    companion object {
        /**
         * The value counts seconds, because the timeout call pairs it with TimeUnit.SECONDS.
         */
        private const val LOADING_TIMEOUT = 10L
    }
}
