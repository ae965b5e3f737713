/*
 * Ten processing states, from IDLE through authentication and command sending to completion,
 * timeout or invalid response.
 */
package com.ixsafen.voxxware.enumerators

enum class ProcessingState {
    IDLE,
    AUTH,
    CONNECTED,
    AUTH_SUCCESS,
    SENDING_CMD,
    INVALID_RESPONSE,
    TIMEOUT,
    COMMAND_SENT,
    PROCESS_COMPLETED,
    VEHICLE_BLUETOOTH_DISABLED;
}
