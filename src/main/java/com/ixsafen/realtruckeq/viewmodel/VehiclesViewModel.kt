/*
 * Loads the vehicle list each time loadSubject emits and exposes it through vehicles, reporting
 * progress and failures through the base class's event senders. Each emission moves to the io
 * scheduler, sends a start-loading event, calls listAll on the use case, posts the result and
 * sends stop-loading. The callback given to catch sends stop-loading and then the throwable
 * wrapped in ErrorEvent.Loading. The stream, mapped to Unit, is handed to the base class as
 * mainStream.
 */
package com.ixsafen.realtruckeq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.realtruckeq.domain.usecase.IListAllVehiclesUseCase
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent

import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class VehiclesViewModel @Inject constructor(
    listAllVehiclesUseCase: IListAllVehiclesUseCase
) : BaseViewModel<VehiclesViewModel.NavigationEvent, ViewModelEvent.NoDataEvent, VehiclesViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {

    sealed class NavigationEvent : INavigationEvent {
        class VehicleDetail(val vehicleModel: VehicleModel) : NavigationEvent()
    }

    sealed class ErrorEvent : IErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
    }

    private val _vehicles = MutableLiveData<List<VehicleModel>>()
    /**
     * Read-only view of _vehicles; because it is built with map, it forwards values only while it
     * has an active observer.
     */
    val vehicles: LiveData<List<VehicleModel>> = _vehicles.map { it }

    init {
        val mainStream = loadSubject
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .flatMap {
                listAllVehiclesUseCase.listAll().catch(callback = {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.Loading(it))
                })
            }
            .doOnNext {
                // postValue rather than setValue, because this step runs on an io thread after
                // observeOn.
                _vehicles.postValue(it)
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }
            .map {}

        this.mainStream = mainStream
    }

    /**
     * Navigation only sends an event carrying the chosen model; acting on it is left to whoever
     * observes navigation events.
     */
    fun navigateToVehicleDetail(model: VehicleModel) {
        sendNavigationEvent(NavigationEvent.VehicleDetail(vehicleModel = model))
    }
}
