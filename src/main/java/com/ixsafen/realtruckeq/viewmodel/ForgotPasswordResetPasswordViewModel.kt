/*
 * Resets a forgotten password for a user identified by a UUID string and emits loading,
 * validation, error and navigation events to the view. Callers must first pass the user id to
 * loadWithUserId, which stores it through an io-thread stream, and then call resetPassword, which
 * validates the input locally and pushes a model into a second stream. That second stream calls
 * the use case with the stored id. Both streams are merged into mainStream, so work runs only
 * while mainStream has a subscriber.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.domain.usecase.IResetPasswordUseCase
import com.ixsafen.realtruckeq.domain.validation.ResetPasswordValidation
import com.ixsafen.realtruckeq.repository.model.ResetPasswordModel
import com.ixsafen.realtruckeq.repository.model.validation.IDataValidationItem
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.UUIDExt
import com.ixsafen.voxxcore.util.extension.isEmpty
import com.ixsafen.voxxcore.util.extension.toUUIDOrNull
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID
import javax.inject.Inject

class ForgotPasswordResetPasswordViewModel @Inject constructor(
    private val resetPasswordUseCase: IResetPasswordUseCase
) : BaseViewModel<ForgotPasswordResetPasswordViewModel.NavigationEvent, ViewModelEvent.NoDataEvent, ForgotPasswordResetPasswordViewModel.ErrorEvent, ForgotPasswordResetPasswordViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Written on an io thread and read from the calling thread, hence volatile; it stays empty
     * until a load succeeds, and resetPassword refuses to run while it is empty.
     */
    @Volatile
    private var userId = UUIDExt.empty()

    private val resetPasswordSubject = PublishSubject.create<ResetPasswordModel>()
    private val loadWithUserIdSubject = PublishSubject.create<UUID>()

    init {
        // Wraps the id store in start and stop loading events, then maps to Unit so this stream
        // can merge with the reset stream.
        val loadWithUserIdStream = loadWithUserIdSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .doOnNext { userId = it }
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .map { Unit }

        val resetPasswordStream = resetPasswordSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .flatMap {
                // Reads userId when the item is processed on the io thread, not when resetPassword
                // was called.
                resetPasswordUseCase.resetPassword(userId, it.password)
                    .toSingleDefault(Unit)
                    .catch {
                        // Loading stops before the failure is reported, so the view is not left in
                        // a loading state.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        when (it) {
                            is DataValidationException -> sendValidationEvent(ValidationEvent.Data(it.errors))
                            else -> sendErrorEvent(ErrorEvent.ResetingPassword(it))
                        }
                    }
                    .toObservable()
            }
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .doOnNext { sendNavigationEvent(NavigationEvent.Login) }

        // PublishSubject does not replay, so calls made before mainStream is subscribed are lost.
        mainStream = Observable.merge(loadWithUserIdStream, resetPasswordStream)
    }

    /*
     * Data
     */

    fun loadWithUserId(userId: String) {
        // Malformed strings are rejected here, so the stored id is always a parsed UUID.
        val validUserId = userId.toUUIDOrNull()

        if (validUserId == null) {
            sendValidationEvent(ValidationEvent.UserNotFound)
            return
        }

        loadWithUserIdSubject.onNext(validUserId)
    }

    fun resetPassword(password: String, confirmation: String) {
        // The id is stored asynchronously, so a call made right after loadWithUserId can still see
        // it empty.
        if (userId.isEmpty()) {
            sendValidationEvent(ValidationEvent.UserNotFound)
            return
        }

        val model = ResetPasswordModel(
            password,
            confirmation
        )
        val errors = ResetPasswordValidation.validate(model)

        // Local validation failures send only a Data event, with no loading events and no use-case
        // call.
        if (errors.any()) {
            sendValidationEvent(ValidationEvent.Data(errors))
            return
        }

        resetPasswordSubject.onNext(model)
    }

    /*
     * Event handling
     */

    sealed class NavigationEvent : INavigationEvent {
        object Login : NavigationEvent()
    }

    sealed class ValidationEvent : IValidationEvent {
        object UserNotFound : ValidationEvent()
        class Data(val items: List<IDataValidationItem>) : ValidationEvent()
    }

    sealed class ErrorEvent : IErrorEvent {
        class ResetingPassword(val throwable: Throwable) : ErrorEvent()
    }

}
