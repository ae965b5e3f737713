/*
 * Exception that records an optional device name and MAC address; the no-argument constructor
 * leaves both fields null, and neither constructor sets a message.
 */
package com.ixsafen.voxxware.ble.exceptions

class InvalidBleConnectionException : Exception {

    val deviceName: String?
    val deviceMacAddress: String?

    constructor() {
        deviceName = null
        deviceMacAddress = null
    }

    constructor(deviceName: String?, deviceMacAddress: String?) {
        this.deviceName = deviceName
        this.deviceMacAddress = deviceMacAddress
    }

}
