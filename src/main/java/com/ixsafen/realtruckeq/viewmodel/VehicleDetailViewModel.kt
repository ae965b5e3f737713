/*
 * Drives a vehicle detail screen. The public calls push requests into three subjects, and each
 * subject feeds a stream that runs on the io scheduler, calls the repository or a use case, and
 * reports its progress through loading, data, error, validation and navigation events. A
 * successful load stores the vehicle's id and selection flag, which the save and delete streams
 * later read, so save and delete report VehicleNotFound until a load has succeeded. The three
 * streams are merged into mainStream. Because PublishSubject does not replay, any request pushed
 * before that stream is subscribed is lost.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.model.SaveVehiclePublicInfoInputModel
import com.ixsafen.realtruckeq.domain.usecase.IDeleteVehicleUseCase
import com.ixsafen.realtruckeq.domain.usecase.ISaveVehiclePublicInfoUseCase
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.exception.VehicleNotFoundException
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxcore.util.extension.RxExtension.`catch`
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

class VehicleDetailViewModel @Inject constructor(
        vehicleRepository: IVehicleRepository,
        private val deleteVehicleUseCase: IDeleteVehicleUseCase,
        private val saveVehiclePublicInfoUseCase: ISaveVehiclePublicInfoUseCase
) : BaseViewModel<VehicleDetailViewModel.NavigationEvent, VehicleDetailViewModel.DataEvent, VehicleDetailViewModel.ErrorEvent, VehicleDetailViewModel.ValidationEvent, DefaultLoadingEvent>() {

    // Volatile as these are written and read on the io scheduler
    @Volatile
    private var vehicleId: UUID? = null
    @Volatile
    private var isSelected = false

    /**
     * Each subject feeds one stream built in init, and the public methods below are the only code
     * here that pushes into them.
     */
    private val loadWithIdSubject = PublishSubject.create<UUID>()
    private val saveSubject = PublishSubject.create<SaveVehiclePublicInfoInputModel>()
    private val deleteSubject = PublishSubject.create<Unit>()

    init {
        val loadWithIdStream = loadWithIdSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .flatMap {
                    // An empty lookup is turned into VehicleNotFoundException so that a missing
                    // vehicle and any other failure produce different error events.
                    vehicleRepository
                            .getById(it)
                            .switchIfEmpty(Single.error(VehicleNotFoundException()))
                            .`catch` { exception ->
                                if (exception is VehicleNotFoundException) {
                                    sendErrorEvent(VehicleDetailViewModel.ErrorEvent.VehicleNotFound)
                                } else {
                                    sendErrorEvent(VehicleDetailViewModel.ErrorEvent.Loading(exception))
                                }
                                // Failures stop loading here because the doOnNext below runs only
                                // for a vehicle that was emitted.
                                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            }
                            .toObservable()
                }
                .doOnNext {
                    // These are stored for the save and delete streams, which act on this id and
                    // compare the saved flag against this one.
                    vehicleId = it.id
                    isSelected = it.isSelected
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendDataEvent(DataEvent.Vehicle(it))
                }
                .map { Unit }

        val saveStream = saveSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .flatMap { saveModel ->
                    val currentVehicleId = vehicleId
                    // Without a prior successful load there is no id, so the request ends with
                    // VehicleNotFound. Observable.never emits nothing, so no navigation follows.
                    if (currentVehicleId == null) {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(VehicleDetailViewModel.ErrorEvent.VehicleNotFound)
                        Observable.never()
                    } else {
                        // The completion is replaced by the input model so that the navigation
                        // step can read its isSelected.
                        saveVehiclePublicInfoUseCase
                                .save(currentVehicleId, saveModel)
                                .toSingleDefault(Unit)
                                .`catch` {
                                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                                    sendErrorEvent(VehicleDetailViewModel.ErrorEvent.Saving(it))
                                }
                                .toObservable()
                                .map { saveModel }
                    }
                }
                .doOnNext { saveModel ->
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // Dashboard is sent only when the vehicle was unselected at load time and is
                    // now saved as selected. For example, loaded false and saved true gives
                    // Dashboard, while loaded true, or saved false, gives Dismiss. isSelected is
                    // the value stored by the last load.
                    if (!isSelected && saveModel.isSelected) {
                        sendNavigationEvent(NavigationEvent.Dashboard)
                    } else {
                        sendNavigationEvent(NavigationEvent.Dismiss)
                    }
                }
                .map { Unit }

        val deleteStream = deleteSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .flatMap {
                    // The same rule as in save applies: with no loaded id the delete ends in
                    // VehicleNotFound and no navigation.
                    val currentVehicleId = vehicleId
                    if (currentVehicleId == null) {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(VehicleDetailViewModel.ErrorEvent.VehicleNotFound)
                        Observable.never()
                    } else {
                        deleteVehicleUseCase
                                .delete(currentVehicleId)
                                .toObservable()
                                .`catch` {
                                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                                    sendErrorEvent(VehicleDetailViewModel.ErrorEvent.Deleting(it))
                                }
                    }
                }
                .doOnNext { deleteResult ->
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // With no vehicles left, AddVehicle is sent. Otherwise Dashboard is sent only
                    // when a selected vehicle remains and the delete changed which one is
                    // selected. For example, count 2 with a selected vehicle and changed true
                    // gives Dashboard, and count 2 with changed false gives Dismiss.
                    if (deleteResult.vehicleCount == 0) {
                        sendNavigationEvent(NavigationEvent.AddVehicle)
                    } else if (deleteResult.currentSelectedVehicle != null && deleteResult.changedCurrentVehicleSelection) {
                        sendNavigationEvent(NavigationEvent.Dashboard)
                    } else {
                        sendNavigationEvent(NavigationEvent.Dismiss)
                    }
                }
                .map { Unit }

        // Each stream maps its results to Unit so that the three can be merged into one
        // Observable.
        mainStream = (
                Observable.merge(
                        loadWithIdStream,
                        saveStream,
                        deleteStream
                )
        )
    }

    /**
     * Load the vehicle for the given vehicleId
     * Send the Vehicle data event when loaded - or VehicleNotFound or Loading error when not
     * An invalid UUID is reported as VehicleNotFound
     */
    fun loadWithId(vehicleId: String) {
        // A string that does not parse as a UUID never reaches the subject, so no loading event is
        // sent for it.
        val realUUID = vehicleId.toUUIDOrNull()
        if (realUUID == null) {
            sendErrorEvent(ErrorEvent.VehicleNotFound)
        } else {
            loadWithIdSubject.onNext(realUUID)
        }
    }

    /**
     * Saves the public info of the current vehicle
     * Navigates when saving was completed or sends a Saving error when not
     * A blank name is refused with the InvalidVehicleName validation event
     */
    fun save(model: SaveVehiclePublicInfoInputModel) {
        // Validation runs before the subject, so a blank name sends neither loading events nor a
        // save.
        if (model.vehicleName.isBlank()) {
            sendValidationEvent(ValidationEvent.InvalidVehicleName)
        } else {
            saveSubject.onNext(model)
        }
    }

    /**
     * Deletes the current vehicle
     * Navigates when deleted successfully or sends a Deleting error when not
     */
    fun delete() {
        deleteSubject.onNext(Unit)
    }

    /**
     * Navigation events
     */
    sealed class NavigationEvent : INavigationEvent {
        /**
         * These are the targets chosen by the save and delete streams after a successful result.
         */
        object Dashboard : NavigationEvent()
        object AddVehicle : NavigationEvent()
        object Dismiss : NavigationEvent()
    }

    /**
     * Error events
     */
    sealed class ErrorEvent : IErrorEvent {
        object VehicleNotFound : ErrorEvent()
        /**
         * Each of these keeps the throwable from the step that failed: loading, saving or
         * deleting.
         */
        class Loading(val throwable: Throwable) : ErrorEvent()
        class Saving(val throwable: Throwable) : ErrorEvent()
        class Deleting(val throwable: Throwable) : ErrorEvent()
    }

    /**
     * Validation events
     */
    sealed class ValidationEvent : IValidationEvent {
        object InvalidVehicleName : ValidationEvent()
    }

    /**
     * Data events
     */
    sealed class DataEvent : IDataEvent {
        /**
         * Carries the model that is sent once a load succeeds.
         */
        class Vehicle(val vehicle: VehicleModel) : DataEvent()
    }
}
