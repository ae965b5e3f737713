/*
 * Holds general device info from a response, with hardware and release versions kept as separate
 * major and minor numbers.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.models.BatteryLevel

class GeneralInfoResModel : ResInterface {
    var data: ByteArray = byteArrayOf()

    /**
     * Starts at -127 until a reading is set, and it may also be null.
     */
    var masterStrengthSignal: Int? = -127

    var softwareVersion: String = ""

    var type: String = ""

    var hardwareVersionMajor = 0
    var hardwareVersionMinor = 0

    var releaseVersionMajor = 0
    var releaseVersionMinor = 0

    var masterName: String? = null

    var aliasName: String? = null

    var batteryLevel: BatteryLevel? = null

    /**
     * Joins major and minor with a dot, so major 1 and minor 4 give 1.4. The release form works
     * the same way.
     */
    fun getFormattedHwVersion(): String {
        return "$hardwareVersionMajor.$hardwareVersionMinor"
    }

    fun getFormattedReleaseVersion(): String {
        return "$releaseVersionMajor.$releaseVersionMinor"
    }
}
