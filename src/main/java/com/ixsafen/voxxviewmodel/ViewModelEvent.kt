package com.ixsafen.voxxviewmodel

/**
 * Placeholder events for view models that emit no events of a given kind:
 * - [NoNavigationEvent] : no navigation events
 * - [NoDataEvent] : no data events
 * - [NoErrorEvent] : no error events
 * - [NoValidationEvent] : no validation events
 *
 */
sealed class ViewModelEvent {

    /**
     * Data event used by [IViewModel] when no data events are emitted.
     */
    object NoDataEvent: ViewModelEvent(), IDataEvent

    /**
     * Error event used by [IViewModel] when no error events are emitted.
     */
    object NoErrorEvent: ViewModelEvent(), IErrorEvent

    /**
     * Navigation event used by [IViewModel] when no navigation events are emitted.
     */
    object NoNavigationEvent: ViewModelEvent(), INavigationEvent

    /**
     * Validation event used by [IViewModel] when no validation events are emitted.
     */
    object NoValidationEvent: ViewModelEvent(), IValidationEvent
}
