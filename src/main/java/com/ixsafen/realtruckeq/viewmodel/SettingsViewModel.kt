/*
 * Drives a settings screen. Three triggers each fetch app information from the repository on the
 * I/O scheduler, with start and stop loading events around the fetch. The load trigger publishes
 * the result to appInfo. The terms-of-use and privacy-policy triggers turn the fetched URL into a
 * navigation event. A failed fetch becomes an error event tagged with the trigger that caused it,
 * and the three pipelines are merged into the inherited mainStream.
 */
package com.ixsafen.realtruckeq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.realtruckeq.repository.model.AppInfoModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    appInfoRepository: IAppInfoRepository
) : BaseViewModel<SettingsViewModel.NavigationEvent, SettingsViewModel.DataEvent, SettingsViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {

    /**
     * Each onNext from openTermsOfUse or openPrivacyPolicy starts one new repository fetch. These
     * subjects hold no value, so a tap made before anything subscribes is lost.
     */
    private val _termsOfUseSubject: PublishSubject<Unit> = PublishSubject.create()
    private val _privacyPolicySubject: PublishSubject<Unit> = PublishSubject.create()

    private val _appInfo: MutableLiveData<AppInfoModel> = MutableLiveData()
    /**
     * Outside code can only read this; the only writer is the load pipeline.
     */
    val appInfo: LiveData<AppInfoModel> = _appInfo.map { it }

    init {
        
        // Every emission from the inherited loadSubject refetches; flatMap lets repeated triggers
        // overlap.
        val loadingStream = loadSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .flatMap { appInfoRepository.getInfo()
                        .catch { ex ->
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(ex))
                        }
                        .toObservable()
                }
                .doOnNext {
                    // Success stops loading here, and the catch branch stops it itself, so the
                    // indicator ends on either outcome.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // postValue rather than setValue, because this runs on an I/O thread.
                    _appInfo.postValue(it)
                }
                .map {  }
        
        val termsOfUseStream = _termsOfUseSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .flatMap { appInfoRepository.getInfo()
                        .catch { ex ->
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.TermsOfUse(ex))
                        }
                        .toObservable()
                }
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // The URL comes from this fetch, not from appInfo, so it works even if loading
                    // never ran.
                    sendNavigationEvent(NavigationEvent.TermsOfUse(it.termsOfUseUrl))
                }
                .map {  }
        
        val privacyPolicyStream = _privacyPolicySubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .flatMap { appInfoRepository.getInfo()
                        .catch { ex ->
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.PrivacyPolicy(ex))
                        }
                        .toObservable()
                }
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendNavigationEvent(NavigationEvent.PrivacyPolicy(it.privacyPolicyUrl))
                }
                .map {  }
        
        // Each source keeps its own error handling, so one branch's failure only sends its error
        // event.
        mainStream = Observable.merge(
                loadingStream,
                termsOfUseStream,
                privacyPolicyStream
        )
    }

    sealed class DataEvent : IDataEvent

    sealed class NavigationEvent : INavigationEvent {
        data class TermsOfUse(val url: String) : NavigationEvent()
        data class PrivacyPolicy(val url: String) : NavigationEvent()
        /**
         * Carries no data, so it needs no fetch.
         */
        object Acknowledgement : NavigationEvent()
    }

    sealed class ErrorEvent : IErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        class TermsOfUse(val throwable: Throwable) : ErrorEvent()
        class PrivacyPolicy(val throwable: Throwable) : ErrorEvent()
    }
    
    fun openPrivacyPolicy() {
        _privacyPolicySubject.onNext(Unit)
    }

    fun openTermsOfUse() {
        _termsOfUseSubject.onNext(Unit)
    }

    fun openAcknowledgements() {
        // Sent straight away on the caller's thread, with no loading events.
        sendNavigationEvent(NavigationEvent.Acknowledgement)
    }

}
