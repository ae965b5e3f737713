package com.ixsafen.voxxviewmodel

import io.reactivex.rxjava3.core.Observable

/**
 * A standard view model interface, used by the MVVM architecture pattern.
 * This interface can be implemented by a [ViewModel]. The view model is responsible for:
 * - [navigationEvent] : Application navigation
 * - [dataEvent] : Fetching/retrieving data
 * - [errorEvent] : Error handling
 * - [validationEvent] : Validation
 * - [loadingEvent] : layout updates on loading
 * - [mainStream] : Main stream of the view model.
 *
 */

interface IViewModel<NE : INavigationEvent, DE : IDataEvent, EE : IErrorEvent, VE : IValidationEvent, LE : ILoadingEvent> {

    /**
     * Navigation event stream.
     * This stream processes the view model event. This can include starting new activities or going back to a previous activity and applying new arguments.
     */
    val navigationEvent: Observable<NE>

    /**
     * Data event stream.
     * This stream processes the data events.
     */
    val dataEvent: Observable<DE>

    /**
     * Error event stream.
     * This stream processes the errors.
     */
    val errorEvent: Observable<EE>

    /**
     * Validation event stream.
     * This stream processes the validation events. Use this to validate the UI input fields
     */
    val validationEvent: Observable<VE>

    /**
     * Loading event stream.
     * This stream processes the loading state. Use this to hide/disable UI components while loading.
     */
    val loadingEvent: Observable<LE>

    /**
     * Main stream of the view model.
     */
    val mainStream: Observable<Unit>

    /**
     * Load method to initialize data loading and other set-up components if needed.
     *
     */
    fun load()
}
