/*
 * Runs the screen logic for changing a security question: it loads the available questions and
 * submits an update, turning progress, results and failures into typed events instead of return
 * values. Each call to updateSecurityQuestion, and each emission of loadSubject, enters its own
 * pipeline. Each pipeline first sends a start-loading event, then a stop-loading event followed by
 * either a data or navigation event, or an error or validation event. The two pipelines are merged
 * into mainStream, and nothing is processed until that stream is subscribed.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.domain.exception.InvalidPasswordException
import com.ixsafen.realtruckeq.domain.model.UpdateSecurityQuestionInputModel
import com.ixsafen.realtruckeq.domain.usecase.IUpdateSecurityQuestionUseCase
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionModel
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

class UpdateSecurityQuestionViewModel @Inject constructor(
    updateSecurityQuestionUseCase: IUpdateSecurityQuestionUseCase,
    securityQuestionRepository: ISecurityQuestionRepository
) : BaseViewModel<
        UpdateSecurityQuestionViewModel.NavigationEvent,
        UpdateSecurityQuestionViewModel.DataEvent,
        UpdateSecurityQuestionViewModel.ErrorEvent,
        UpdateSecurityQuestionViewModel.ValidationEvent,
        DefaultLoadingEvent
        >() {

    // A PublishSubject replays nothing, so a request sent before mainStream has a subscriber is
    // dropped.
    private val updateSecurityQuestionSubject =
        PublishSubject.create<UpdateSecurityQuestionInputModel>()

    init {
        // observeOn moves each request onto the io scheduler, so the use case call and every event
        // below run off the caller's thread.
        val updateSecurityQuestionStream = updateSecurityQuestionSubject
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .flatMap {
                // The use case returns no value, so toSingleDefault(Unit) supplies one item for
                // the success doOnNext to react to. flatMap keeps earlier requests running, so two
                // quick submissions run side by side.
                updateSecurityQuestionUseCase.update(it).toSingleDefault(Unit)
                    // Errors are reported as events instead of ending the stream
                    .catch { error ->
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // A wrong current password and field errors become validation events the
                        // form can show, and a missing user gets its own error. Any other failure
                        // is wrapped together with its cause.
                        when (error) {
                            is InvalidPasswordException -> sendValidationEvent(
                                ValidationEvent.InvalidCurrentPassword
                            )
                            is UserNotFoundException -> sendErrorEvent(ErrorEvent.UserNotFound)
                            is DataValidationException -> sendValidationEvent(
                                ValidationEvent.Data(error.errors)
                            )
                            else -> sendErrorEvent(ErrorEvent.UpdatingSecurityQuestion(error))
                        }
                    }.toObservable()
            }
            .doOnNext {
                // Loading is stopped before dismissing, so the screen is not left showing
                // progress.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(NavigationEvent.Dismiss)
            }
            .map {}

        // Same shape as the update pipeline; the loaded list reaches the screen only through
        // DataEvent.SecurityQuestions.
        val loadStream = loadSubject
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .flatMap {
                securityQuestionRepository.listAll()
                    .catch { error ->
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(error))
                    }.toObservable()
            }
            .doOnNext { data ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.SecurityQuestions(data))
            }
            .map {}

        // Both streams were mapped to Unit so they can be merged; their useful output is the
        // events they send, not the values.
        val mainStream = Observable.merge(updateSecurityQuestionStream, loadStream)
        this.mainStream = mainStream
    }

    fun updateSecurityQuestion(model: UpdateSecurityQuestionInputModel) {
        updateSecurityQuestionSubject.onNext(model)
    }


    sealed class NavigationEvent : INavigationEvent {
        object Dismiss : NavigationEvent()
    }

    sealed class DataEvent : IDataEvent {
        class SecurityQuestions(val questions: List<SecurityQuestionModel>) : DataEvent()
    }

    sealed class ErrorEvent : IErrorEvent {
        object UserNotFound : ErrorEvent()
        /**
         * Keeps the original throwable so the screen can decide how to present unexpected
         * failures.
         */
        class UpdatingSecurityQuestion(val throwable: Throwable) : ErrorEvent()
        class Loading(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : IValidationEvent {
        object InvalidCurrentPassword : ValidationEvent()
        /**
         * Carries the per-field problems from DataValidationException unchanged.
         */
        class Data(val items: List<IDataValidationItem>) : ValidationEvent()
    }
}
