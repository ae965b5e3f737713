/*
 * Drives a forgot-password screen that shows a user's security question and checks the answer. A
 * parsed user id goes into one subject, which on the IO scheduler loads the user and then that
 * user's security question, and emits the question as a data event. An answer goes into a second
 * subject and is checked by the verification use case against the stored userId. Each step pairs
 * start and stop loading events and reports lookup failures as validation or error events. Both
 * pipelines are merged into mainStream, and load should run before verify so that userId is set.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.exception.SecurityQuestionNotFoundException
import com.ixsafen.realtruckeq.domain.usecase.IVerifyUserSecurityQuestionUseCase
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionModel
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionVerificationModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.UUIDExt
import com.ixsafen.voxxcore.util.extension.toUUIDOrNull
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID
import javax.inject.Inject

class ForgotPasswordSecurityQuestionViewModel @Inject constructor(
    private val verifySecurityQuestionUseCase: IVerifyUserSecurityQuestionUseCase,
    private val userRepositoryModel: IUserRegistrationRepository,
    private val securityQuestionRepository: ISecurityQuestionRepository
) : BaseViewModel<ForgotPasswordSecurityQuestionViewModel.NavigationEvent, ForgotPasswordSecurityQuestionViewModel.DataEvent, ForgotPasswordSecurityQuestionViewModel.ErrorEvent, ForgotPasswordSecurityQuestionViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Written by the load stream on an IO thread and read by verification and navigation, hence
     * Volatile; until a load arrives it holds UUIDExt.empty().
     */
    @Volatile private var userId : UUID = UUIDExt.empty()
    private val loadWithUserIdSubject : PublishSubject<UUID> = PublishSubject.create()
    private val verifySubject : PublishSubject<String> = PublishSubject.create()

    init {
        val loadStream = loadWithUserIdSubject
            .observeOn(Schedulers.io())
            .doOnNext {
                userId = it
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .flatMap {
                // An empty lookup becomes UserNotFoundException so the catch can tell a missing
                // user (validation event) from any other failure (error event); the catch stops
                // loading itself, because the final doOnNext is not reached for a failed item.
                userRepositoryModel.getById(it)
                    .switchIfEmpty(Single.error(UserNotFoundException()))
                    .catch {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        if (it is UserNotFoundException) {
                            sendValidationEvent(ValidationEvent.UserNotFound)
                        } else {
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                    }
                    .toObservable()
            }
            .flatMap { user ->
                securityQuestionRepository.getById(user.securityQuestionId)
                    .switchIfEmpty(Single.error(SecurityQuestionNotFoundException()))
                    .catch {
                        // Same split as the user lookup: a missing question becomes
                        // SecurityQuestionNotFound, any other failure a Loading error.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        if (it is SecurityQuestionNotFoundException) {
                            sendValidationEvent(ValidationEvent.SecurityQuestionNotFound)
                        } else {
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                    }
                    .toObservable()
            }
            .doOnNext {
                // Reached only after both lookups succeed, closing the loading started for this
                // id.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.SecurityQuestion(it))
            }

        val verifyStream = verifySubject
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .flatMap {
                // Reads userId at answer time, so the answer is checked against the most recently
                // loaded user.
                verifySecurityQuestionUseCase
                    .verify(SecurityQuestionVerificationModel(userId, it))
                    .catch {
                        // On failure no navigation or validation event follows for this answer;
                        // only the error and the stop-loading event are sent.
                        sendErrorEvent(ErrorEvent.Verifying(it))
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    }
                    .toObservable()
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // The Boolean result from verify: true navigates to password reset for the current
                // user, and false is a wrong answer reported as validation rather than an error.
                if (it) {
                    sendNavigationEvent(NavigationEvent.ResetPassword(userId))
                } else {
                    sendValidationEvent(ValidationEvent.InvalidAnswer)
                }
            }
            .map { Unit }

        // Merging lets one mainStream carry both pipelines, and loadStream is mapped to Unit so
        // the two element types match.
        val mainStream = Observable.merge(
            verifyStream,
            loadStream.map { Unit }
        )
        this.mainStream = mainStream
    }

    /**
     * An id that does not parse, such as "abc", is reported as UserNotFound on the calling thread
     * without a loading event or repository call.
     */
    fun load(userId: String) {
        val tUserId = userId.toUUIDOrNull()
        if (tUserId  == null) {
            sendValidationEvent(ValidationEvent.UserNotFound)
            return
        }
        loadWithUserIdSubject.onNext(tUserId)
    }

    fun verify(answer: String) {
        // The answer is forwarded unchanged, with no blank or trimming check here.
        verifySubject.onNext(answer)
    }

    sealed class ErrorEvent : IErrorEvent {
        class Loading(val error: Throwable) : ErrorEvent()
        class Verifying(val error: Throwable) : ErrorEvent()
    }

    sealed class DataEvent : IDataEvent {
        class SecurityQuestion(val securityQuestion: SecurityQuestionModel) : DataEvent()
    }

    sealed class ValidationEvent : IValidationEvent {
        object UserNotFound : ValidationEvent()
        object SecurityQuestionNotFound : ValidationEvent()
        object InvalidAnswer : ValidationEvent()
    }

    sealed class NavigationEvent : INavigationEvent {
        class ResetPassword(val userId: UUID) : NavigationEvent()
    }
}
