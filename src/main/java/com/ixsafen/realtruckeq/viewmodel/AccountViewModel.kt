/*
 * Loads the current user and deletes the account, turning each outcome into loading, data, error
 * or navigation events for the view. Two subjects drive two streams: the base class's loadSubject
 * triggers a user fetch, and deleteMyAccount pushes into a private subject that triggers deletion.
 * Each stream moves work to the IO scheduler and starts loading. It stops loading on success or on
 * failure, then reports data or navigation, or the matching error. Both streams are mapped to
 * Unit, merged and assigned to mainStream.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.usecase.IDeleteMyAccountUseCase
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.UserModel
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class AccountViewModel @Inject constructor(
    userRepository: IUserRepository,
    deleteMyAccountUseCase: IDeleteMyAccountUseCase
) : BaseViewModel<AccountViewModel.NavigationEvent, AccountViewModel.DataEvent, AccountViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {

    /**
     * Emits once per deleteMyAccount call; being a PublishSubject, it gives nothing to subscribers
     * that arrive after a call.
     */
    private val deleteMyAccountSubject: PublishSubject<Unit> = PublishSubject.create()

    sealed class DataEvent : IDataEvent {
        class Account(val account: UserModel) : DataEvent()
    }

    sealed class ErrorEvent : IErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        class DeletingMyAccount(val throwable: Throwable) : ErrorEvent()
    }

    sealed class NavigationEvent : INavigationEvent {
        object Login : NavigationEvent()
    }

    fun deleteMyAccount() {
        deleteMyAccountSubject.onNext(Unit)
    }

    init {
        val loadStream = loadSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .flatMap {
                // flatMap lets every overlapping load request run to completion, so two quick
                // loads can each send an Account event.
                with(RxExtension) {
                    // An empty result from getUser becomes a UserNotFoundException, so a missing
                    // user is reported as a Loading error rather than silently producing nothing.
                    userRepository.getUser()
                        .switchIfEmpty(Single.error(UserNotFoundException()))
                        .catch {
                            // Loading is stopped before the error is sent, so the view never keeps
                            // showing progress after a failed fetch.
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                        .toObservable()
                }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.Account(it))
            }
            .map { }

        val deleteMyAccountStream = deleteMyAccountSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                // switchMap drops an unfinished deletion when a new request arrives, so only the
                // latest request can lead to navigation.
                with(RxExtension) {
                    // The Completable is turned into a single Unit item so that success reaches
                    // the doOnNext that navigates to login.
                    deleteMyAccountUseCase
                        .delete()
                        .toSingleDefault(Unit)
                        .toObservable()
                        .catch {
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.DeletingMyAccount(it))
                        }
                }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(NavigationEvent.Login)
            }
            .map { }

        // Both streams emit Unit after the map steps, which lets merge combine them into one
        // Observable.
        val mainStream = Observable.merge(
            loadStream,
            deleteMyAccountStream,
        )

        this.mainStream = mainStream
    }
}
