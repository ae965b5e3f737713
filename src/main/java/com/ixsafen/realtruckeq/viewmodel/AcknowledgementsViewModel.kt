package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.IAcknowledgementsRepository
import com.ixsafen.realtruckeq.repository.model.AcknowledgementModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * A view model for acknowledgements.
 */
class AcknowledgementsViewModel @Inject constructor(
        val repository: IAcknowledgementsRepository //for acknowledgements
) : BaseViewModel<AcknowledgementsViewModel.NavigationEvent, AcknowledgementsViewModel.DataEvent, AcknowledgementsViewModel.ErrorEvent, ViewModelEvent.NoValidationEvent, DefaultLoadingEvent>() {
    //region internal events

    sealed class NavigationEvent : INavigationEvent

    sealed class DataEvent : IDataEvent {

        class Acknowledgements(val list : List<AcknowledgementModel>) : DataEvent()//stores acknowledgements from repository

    }

    sealed class ErrorEvent : IErrorEvent {

        /**
         * Represents an event for errors that happen when standard loading of view occur
         */
        class Loading(val throwable: Throwable) : ErrorEvent()

    }
//endregion
//region init

    /**
     * On initialization, we set the acknowledgements stream.
     * On init default stream code is executed
     */
    init {
        // Each emission of loadSubject starts one repository load on the io scheduler. flatMap
        // does not cancel earlier loads, so overlapping requests can each deliver their own
        // result.
        val stream = loadSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .flatMap {
                    //load all acknowledgements from repository
                    repository.listAll().toObservable().catch {
                        // Stop the loading started above before reporting the error, so a failed
                        // load does not leave loading shown.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }
                }
                .doOnNext { names ->
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // Sent after loading stops, with the full list from listAll.
                    sendDataEvent(DataEvent.Acknowledgements(names))
                }.map { }

        // The stream emits Unit once for each successful load.
        mainStream = stream
    }
    //endregion

}
