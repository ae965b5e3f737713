/*
 * Plain mutable holder for device info values, each starting at zero or empty.
 */
package com.ixsafen.voxxware.ble.commands.utility

class GeneralInfoResponse {
    var hardwareVersionMajor: Int = 0
    var hardwareVersionMinor: Int = 0
    var data : ByteArray = ByteArray(0)
    var type : String = ""
    var softwareVersion: String = ""
    /**
     * Major 2 and minor 5 give "2.5".
     */
    val formattedHwVersion: String
        get() = "$hardwareVersionMajor.$hardwareVersionMinor"
}
