/*
 * Runs a password change screen. updatePassword pushes each input model into a subject, and that
 * stream, on the io scheduler, starts loading and runs the update. On success it stops loading and
 * dismisses the screen. A failure stops loading and becomes a validation or error event. The load
 * trigger only stops loading, and both streams are merged into mainStream.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.domain.exception.InvalidPasswordException
import com.ixsafen.realtruckeq.domain.model.UpdatePasswordInputModel
import com.ixsafen.realtruckeq.domain.usecase.IUpdatePasswordUseCase
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.validation.IDataValidationItem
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
import javax.inject.Inject

class UpdatePasswordViewModel @Inject constructor(
    updatePasswordUseCase: IUpdatePasswordUseCase
) : BaseViewModel<UpdatePasswordViewModel.NavigationEvent, ViewModelEvent.NoDataEvent, UpdatePasswordViewModel.ErrorEvent, UpdatePasswordViewModel.ValidationEvent, DefaultLoadingEvent>() {

    sealed class NavigationEvent private constructor() : INavigationEvent {
        object Dismiss : NavigationEvent()
    }

    sealed class ErrorEvent private constructor() : IErrorEvent {
        object UserNotFound : ErrorEvent()

        class UpdatingPassword(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent private constructor() : IValidationEvent {
        object InvalidCurrentPassword : ValidationEvent()

        class Data(val items: List<IDataValidationItem>) : ValidationEvent()
    }

    /**
     * A PublishSubject passes on only the models sent while the merged stream is subscribed.
     * Models sent earlier are not replayed.
     */
    private val updatePasswordSubject: PublishSubject<UpdatePasswordInputModel> = PublishSubject.create()

    init {
        // This screen fetches nothing on load, so a load trigger only clears the loading indicator
        // and emits Unit.
        val onLoad = loadSubject
                .observeOn(Schedulers.io())
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                }.map {}

        val onUpdatePassword = updatePasswordSubject
                .observeOn(Schedulers.io())
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }.flatMap {
                    // toSingleDefault turns the completion of the update into a Unit value, so a
                    // success can flow on to the dismiss step. flatMap subscribes to each request
                    // as it arrives, so overlapping submissions run side by side.
                    updatePasswordUseCase.update(it).toSingleDefault(Unit).catch { ex ->
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                        // The checks run in order and the first match wins. Validation errors
                        // carry their item list, and a missing user and a wrong current password
                        // each get their own event. Anything else is wrapped, with its cause, in
                        // UpdatingPassword.
                        when {
                            ex is DataValidationException -> sendValidationEvent(ValidationEvent.Data(ex.errors))
                            ex is UserNotFoundException -> sendErrorEvent(ErrorEvent.UserNotFound)
                            ex is InvalidPasswordException -> sendValidationEvent(ValidationEvent.InvalidCurrentPassword)
                            else -> sendErrorEvent(ErrorEvent.UpdatingPassword(ex))
                        }
                    }.toObservable()
                }.doOnNext {
                    // This step is reached only when the update completed without an error.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendNavigationEvent(NavigationEvent.Dismiss)
                }

        // Both sources share mainStream, so subscribing to it turns on load handling and password
        // updates together.
        mainStream = Observable.merge(onLoad, onUpdatePassword)
    }

    fun updatePassword(model: UpdatePasswordInputModel) {
        updatePasswordSubject.onNext(model)
    }
}
