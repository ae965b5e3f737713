package com.ixsafen.voxxuishared.enumerator

/**
 * The view model stream in which an unhandled exception was caught.
 */
enum class UnhandledExceptionSource {
    NAVIGATION_EVENT,
    DATA_EVENT,
    ERROR_EVENT,
    VALIDATION_EVENT,
    LOADING_EVENT,
    MAIN_STREAM
}
