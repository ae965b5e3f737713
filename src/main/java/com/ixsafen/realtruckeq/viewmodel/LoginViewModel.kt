/*
 * Drives a login screen by merging two reactive pipelines into the inherited mainStream. One
 * fetches app info each time the inherited loadSubject emits, and the other runs a login for each
 * set of credentials pushed by login(). Both raise a start-loading event before the call and a
 * stop-loading event after it, on success and on failure. A login result becomes a navigation
 * event, and a failure becomes an error or validation event. App info reaches the view through
 * appInfo, posted from the io scheduler.
 */
package com.ixsafen.realtruckeq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.domain.usecase.ILoginUseCase
import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.AppInfoModel
import com.ixsafen.realtruckeq.repository.model.validation.IDataValidationItem
import com.ixsafen.voxxcore.util.extension.RxExtension.`catch`
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

import javax.inject.Inject

class LoginViewModel @Inject constructor(
    loginUseCase: ILoginUseCase,
    appInfoRepository: IAppInfoRepository
) : BaseViewModel<
        LoginViewModel.NavigationEvent,
        ViewModelEvent.NoDataEvent,
        LoginViewModel.ErrorEvent,
        LoginViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    sealed class NavigationEvent : INavigationEvent {
        data object Main : NavigationEvent()
        data object AddVehicle : NavigationEvent()
    }

    sealed class ErrorEvent : IErrorEvent {
        data class Error(
            val throwable: Throwable
        ) : ErrorEvent()
        data object UserNotFound : ErrorEvent()
    }

    sealed class ValidationEvent : IValidationEvent {
        data class Data(
            val items: List<IDataValidationItem>
        ) : ValidationEvent()
    }

    private data class LoginInfo(
        val username: String,
        val password: String
    )

    /**
     * PublishSubject replays nothing, so credentials only reach the use case if they are pushed
     * while the merged stream is subscribed.
     */
    private val _loginSubject = PublishSubject.create<LoginInfo>()

    private val _appInfo = MutableLiveData<AppInfoModel>()
    /**
     * The identity map gives callers a LiveData they cannot post to.
     */
    val appInfo: LiveData<AppInfoModel> = _appInfo.map { it }

    init {

        val loadAppInfo = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                // switchMap drops an unfinished info request when a newer load arrives. On failure
                // the handler logs the error and stops the loading indicator.
                appInfoRepository.getInfo().toObservable().`catch` {
                    Timber.e(it)
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                _appInfo.postValue(it)
            }
            .map { }

        // flatMap lets overlapping login attempts all run to completion, and unlike loading there
        // is no click throttling here.
        val login = _loginSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .flatMap { loginInfo ->
                loginUseCase.login(loginInfo.username, loginInfo.password).`catch` {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // A UserNotFoundException maps to UserNotFound and a DataValidationException
                    // to its error list; any other throwable is wrapped in Error.
                    when (it) {
                        is UserNotFoundException -> sendErrorEvent(ErrorEvent.UserNotFound)
                        is DataValidationException -> sendValidationEvent(ValidationEvent.Data(it.errors))
                        else -> sendErrorEvent(ErrorEvent.Error(it))
                    }
                }.toObservable()
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                // An account with 0 vehicles goes to AddVehicle, and any other count goes to Main.
                if (it.vehicleCount == 0) {
                    sendNavigationEvent(NavigationEvent.AddVehicle)
                } else {
                    sendNavigationEvent(NavigationEvent.Main)
                }
            }
            .map { }

        // Both streams are mapped to Unit first, so they share one element type for the merge.
        mainStream = Observable
            .merge(loadAppInfo, login)
    }

    /**
     * Each call queues one login attempt, including repeated calls with the same credentials.
     */
    fun login(username: String, password: String) {
        _loginSubject.onNext(LoginInfo(username, password))
    }
}
