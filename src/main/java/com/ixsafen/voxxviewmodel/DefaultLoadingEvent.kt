/*
 * Loading event carrying a flag; startLoading gives Loading(true), stopLoading gives
 * Loading(false).
 */
package com.ixsafen.voxxviewmodel

sealed class DefaultLoadingEvent: ILoadingEvent {
    data class Loading(val value: Boolean): DefaultLoadingEvent()

    companion object {
        fun startLoading(): DefaultLoadingEvent {
            return Loading(true)
        }
        fun stopLoading(): DefaultLoadingEvent {
            return Loading(false)
        }
    }
}
