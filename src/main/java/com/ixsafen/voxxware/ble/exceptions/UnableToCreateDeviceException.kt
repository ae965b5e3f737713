/*
 * Holds another throwable in its own field rather than as the cause, so both message and cause
 * stay null.
 */
package com.ixsafen.voxxware.ble.exceptions

class UnableToCreateDeviceException: Exception {

    val throwable : Throwable

    constructor(throwable: Throwable) {
        this.throwable = throwable
    }

}
