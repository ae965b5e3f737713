/*
 * States a Bluetooth command can pass through, including error and completion.
 */
package com.ixsafen.voxxware.enumerators

enum class BluetoothCommandState{
    CREATED,
    PREPARING_COMMAND,
    SENDING,
    WAITING_ACKNOWLEDGE,
    ACKNOWLEDGE_RECEIVED,
    RECEIVING_DATA,
    ERROR,
    COMPLETED
}
