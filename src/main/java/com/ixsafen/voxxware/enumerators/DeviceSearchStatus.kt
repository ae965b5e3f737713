/*
 * Reports the progress of a device search: connecting, loading, error or finished.
 */
package com.ixsafen.voxxware.enumerators

enum class DeviceSearchStatus {
    CONNECTING,
    LOADING,
    ERROR,
    FINISHED
}
