/*
 * Drives a forgot-password screen: proceed checks an email locally, then looks the user up through
 * the repository on an IO thread. A found user yields a navigation event carrying its id, and no
 * match yields EmailNotRegistered. Input that fails the local check only sends a Data validation
 * event and never reaches the stream. The init block merges the load and proceed pipelines into
 * mainStream, and results leave as events rather than as stream values.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.model.validation.ForgotPasswordValidationItem
import com.ixsafen.realtruckeq.repository.model.validation.IDataValidationItem
import com.ixsafen.voxxcore.util.ValidationUtils
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.util.UUID
import javax.inject.Inject

class ForgotPasswordViewModel
@Inject constructor(
    private val userRegistrationRepository: IUserRegistrationRepository
): BaseViewModel<
        ForgotPasswordViewModel.NavigationEvent,
        ViewModelEvent.NoDataEvent,
        ForgotPasswordViewModel.ErrorEvent,
        ForgotPasswordViewModel.ValidationEvent,
        DefaultLoadingEvent
        >() {

    //region Navigation Events

    sealed class NavigationEvent: INavigationEvent {
        class SecurityQuestion(var userId: UUID): NavigationEvent()
    }

    //endregion

    //region Error Events

    sealed class ErrorEvent: IErrorEvent {
        class Validating(val throwable: Throwable): ErrorEvent()
    }

    //endregion

    //region Validation Events

    sealed class ValidationEvent: IValidationEvent {
        object EmailNotRegistered: ValidationEvent()
        class Data(val items: List<IDataValidationItem>): ValidationEvent()
    }

    //endregion

    //region Rx Streams

    private val proceedSubject = PublishSubject.create<String>()

    //endregion

    init {
        // On load this pipeline only clears the loading indicator, since nothing is fetched.
        val loadStream = loadSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .map { Unit }

        // flatMap runs each submitted email as its own lookup, so two quick proceed calls can
        // overlap and each sends its own events.
        val proceedStream = proceedSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .flatMap { email ->
                userRegistrationRepository.getByEmail(email)
                    .map { Optional.of(it) }
                    .defaultIfEmpty(Optional.empty())
                    .catch { throwable ->
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // Stop-loading is sent here because a failed lookup never reaches the
                        // doOnNext below, which would otherwise clear the indicator.
                        sendErrorEvent(ErrorEvent.Validating(throwable))
                    }
                    .toObservable()
            }
            .doOnNext { optionalUser ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                if (optionalUser.isPresent) {
                    val user = optionalUser.get()
                    sendNavigationEvent(NavigationEvent.SecurityQuestion(user.id))
                } else {
                    sendValidationEvent(ValidationEvent.EmailNotRegistered)
                }
            }
            .map { Unit }

        // Both pipelines are merged so a single subscription to mainStream drives load and proceed
        // handling, each emitting Unit.
        val mainStream = Observable.merge(loadStream, proceedStream)

        this.mainStream = mainStream
    }

    //region Public Methods

    fun proceed(email: String) {
        // No loading event is sent when validation fails, because the email never reaches
        // proceedSubject.
        if (!validate(email)) return
        proceedSubject.onNext(email)
    }

    //endregion

    //region Private Methods

    private fun validate(email: String): Boolean {
        val validationErrors = mutableListOf<ForgotPasswordValidationItem>()

        // when takes only the first matching branch, so at most one error is recorded: a blank "
        // " gives EmailRequired only, not EmailInvalid too.
        when {
            email.isBlank() -> {
                validationErrors.add(ForgotPasswordValidationItem.EmailRequired)
            }
            !ValidationUtils.isValidEmail(email) -> {
                validationErrors.add(ForgotPasswordValidationItem.EmailInvalid)
            }
        }

        // A valid email sends no validation event and returns true.
        if (validationErrors.isNotEmpty()) sendValidationEvent(ValidationEvent.Data(validationErrors))
        return validationErrors.isEmpty()
    }

    //endregion
}
