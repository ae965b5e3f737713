/*
 * Runs a welcome screen. A load trigger fetches the stored user and the app info into LiveData,
 * and logout and add-dummy-vehicles triggers run use cases and then send navigation events. Each
 * flow is a reactive chain built in init and moved to the IO scheduler. Each chain sends start and
 * stop loading events around its work and reports failures from its inner call through catch
 * handlers. All the chains are merged and assigned to mainStream, and none of their operators run
 * until that stream is subscribed.
 */
package com.ixsafen.realtruckeq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.realtruckeq.domain.usecase.IAddDummyVehiclesUseCase
import com.ixsafen.realtruckeq.domain.usecase.ILogoutUseCase
import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.AppInfoModel
import com.ixsafen.realtruckeq.repository.model.UserModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class WelcomeViewModel @Inject constructor(
    logoutUseCase: ILogoutUseCase,
    userRepository: IUserRepository,
    addDummyVehiclesUseCase: IAddDummyVehiclesUseCase,
    appInfoRepository: IAppInfoRepository
) : BaseViewModel<WelcomeViewModel.NavigationEvent, ViewModelEvent.NoDataEvent, WelcomeViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {

    private val mutableUser = MutableLiveData<UserModel>()
    /**
     * The identity map exposes the value as read-only LiveData, so only this class can post users.
     */
    val user: LiveData<UserModel> = mutableUser.map { it }

    /**
     * These are PublishSubjects, so a trigger sent while mainStream has no subscriber is dropped,
     * not replayed.
     */
    private val _logoutSubject = PublishSubject.create<Unit>()
    private val _addDummyVehiclesSubject = PublishSubject.create<Unit>()

    private val _appInfo = MutableLiveData<AppInfoModel>()
    val appInfo: LiveData<AppInfoModel> = _appInfo.map { it }

    init {

        val logoutObservable = _logoutSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .flatMap {
                // The logout use case completes with no value, so toSingleDefault turns completion
                // into one Unit. Only that value lets the Login navigation below fire. On failure,
                // the handler reports the error and stops loading.
                logoutUseCase.logout()
                    .toSingleDefault(Unit)
                    .catch {
                        sendErrorEvent(ErrorEvent.Error(it))
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    }
                    .toObservable()
            }
            .doOnNext { sendNavigationEvent(NavigationEvent.Login) }

        // share gives the user and app-info chains one upstream subscription, so each throttled
        // load trigger reaches both exactly once.
        val getLoadObservable = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .share()

        val getUserObservable = getLoadObservable
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .flatMap {
                // An empty result becomes UserNotFoundException, so the handler can send
                // UserNotFound and keep the generic Error event for every other failure.
                userRepository.getUser()
                    .switchIfEmpty(Single.error(UserNotFoundException()))
                    .toObservable()
                    .catch {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        if (it is UserNotFoundException) {
                            sendErrorEvent(ErrorEvent.UserNotFound)
                        } else {
                            sendErrorEvent(ErrorEvent.Error(it))
                        }
                    }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // postValue is used because this runs on an IO thread, and LiveData's setValue
                // needs the main thread.
                mutableUser.postValue(it)
            }
            .map { }

        val getAppInfoObservable = getLoadObservable
            .observeOn(Schedulers.io())
            .switchMap {
                appInfoRepository.getInfo()
                    .toObservable()
                    .catch {
                        // App-info failures are only logged, so no error or loading event is sent
                        // and appInfo keeps its previous value.
                        Timber.e(it)
                    }
            }
            .doOnNext {
                _appInfo.postValue(it)
            }
            .map { }

        val addingDummyVehiclesObservable = _addDummyVehiclesSubject
            .observeOn(Schedulers.io())
            .throttleFirstForUserClick()
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                // Adds NUMBER_OF_DUMMY_VEHICLES (3) vehicles. Completion is mapped to one Unit so
                // that success stops loading and navigates to Main.
                addDummyVehiclesUseCase.add(NUMBER_OF_DUMMY_VEHICLES)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.AddingDummyVehicles(it))
                    }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(NavigationEvent.Main)
            }
            .map { }

        // Each chain ends in map to Unit so all of them share one element type for mergeArray. The
        // shared load observable is merged as is.
        val mainObservable = Observable.mergeArray(
            getLoadObservable,
            getUserObservable,
            getAppInfoObservable,
            logoutObservable,
            addingDummyVehiclesObservable
        )

        mainStream = mainObservable
    }

    fun logout() {
        _logoutSubject.onNext(Unit)
    }

    fun addDummyVehicles() {
        _addDummyVehiclesSubject.onNext(Unit)
    }

    sealed class ErrorEvent : IErrorEvent {
        class Error(val throwable: Throwable) : ErrorEvent()
        class Loading(val throwable: Throwable) : ErrorEvent()
        data object UserNotFound : ErrorEvent()
        class AddingDummyVehicles(val throwable: Throwable) : ErrorEvent()
    }

    sealed class NavigationEvent : INavigationEvent {
        data object Login : NavigationEvent()
        data object Main : NavigationEvent()
    }

    companion object {
        private const val NUMBER_OF_DUMMY_VEHICLES = 3
    }
}
