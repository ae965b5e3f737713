/*
 * Drives a new-account screen by merging two reactive streams into mainStream. One stream loads
 * the security question list each time loadSubject emits. The other submits registration models
 * pushed through register(). Both move work to the IO scheduler, bracket each request with loading
 * events, and report results as data, navigation, validation or error events through the base
 * class senders. Each stream maps its result to Unit so that the two can be merged.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.domain.exception.UserAlreadyRegisteredException
import com.ixsafen.realtruckeq.domain.usecase.IRegisterUserUseCase
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionModel
import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel
import com.ixsafen.realtruckeq.repository.model.validation.IDataValidationItem
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class NewAccountViewModel @Inject constructor(
    private val createAccountUseCase: IRegisterUserUseCase,
    private val securityQuestionRepository: ISecurityQuestionRepository
) : BaseViewModel<NewAccountViewModel.NavigationEvent, NewAccountViewModel.DataEvent, NewAccountViewModel.ErrorEvent, NewAccountViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * This subject keeps no value, so only models emitted while mainStream is subscribed reach the
     * registration pipeline.
     */
    private val registerSubject = PublishSubject.create<UserRegistrationModel>()

    init {
        mainStream = Observable.merge(
            loadSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .flatMap {
                    // On failure the handler stops the loading indicator started above and reports
                    // ErrorEvent.Loading, so the view is not left in a loading state.
                    securityQuestionRepository.listAll().catch({
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }).toObservable()
                }
                .doOnNext {
                    // Loading is stopped before the questions are sent, so the view leaves its
                    // loading state and then shows the list.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendDataEvent(DataEvent.SecurityQuestions(it))
                }
                .map { },
            registerSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.Loading(true)) }
                .flatMap {
                    // createAccount completes without a value, and toSingleDefault(Unit) turns
                    // that success into one Unit item so that the doOnNext below runs.
                    createAccountUseCase.createAccount(it).toSingleDefault(Unit)
                        .catch({
                            sendLoadingEvent(DefaultLoadingEvent.Loading(false))
                            // An already-registered user and per-field validation failures become
                            // validation events the view can show on the form, and any other
                            // throwable is reported as a saving error.
                            when(it) {
                                is UserAlreadyRegisteredException -> sendValidationEvent(ValidationEvent.AlreadyRegistered)
                                is DataValidationException -> sendValidationEvent(ValidationEvent.Registration(it.errors))
                                else -> sendErrorEvent(ErrorEvent.Saving(it))
                            }
                        }).toObservable()
                }
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.Loading(false))
                    // A user who has just registered has no vehicles yet, so success always leads
                    // to NoVehicles.
                    sendNavigationEvent(NavigationEvent.NoVehicles)
                }
                .map { }
        )
    }

    /**
     * Registers a new user, if valid.
     *
     * @param model User information to validate and store.
     */
    fun register(model: UserRegistrationModel) {
        // Only hands the model to registerSubject, and validation and storage then run in the
        // stream built in init on the IO scheduler.
        registerSubject.onNext(model)
    }

    sealed class NavigationEvent: INavigationEvent {
        /**
         * Registration succeeded; the new user has no vehicles yet.
         */
        object NoVehicles: NavigationEvent()
    }

    sealed class DataEvent: IDataEvent {
        class SecurityQuestions(val questions: List<SecurityQuestionModel>): DataEvent()
    }

    sealed class ErrorEvent: IErrorEvent {
        class Loading(val throwable: Throwable): ErrorEvent()
        class Saving(val throwable: Throwable): ErrorEvent()
    }

    sealed class ValidationEvent: IValidationEvent {
        class Registration(val items: List<IDataValidationItem>): ValidationEvent()
        object AlreadyRegistered: ValidationEvent()
    }
}
