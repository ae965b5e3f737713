/*
 * Declares one disposal hook, disposeCommand, for Bluetooth command objects.
 */
package com.ixsafen.voxxware.ble.commands

interface BluetoothCommandInterface {
    fun disposeCommand()
}
