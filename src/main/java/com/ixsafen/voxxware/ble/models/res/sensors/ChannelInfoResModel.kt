package com.ixsafen.voxxware.ble.models.res.sensors

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.models.res.ResInterface

/**
 * Representation of an Mltr response to a channel info command
 */

class ChannelInfoResModel : ResInterface {
    constructor()
    constructor(data: ByteArray) {
        this.data = data

    }

    /**
     * Value refers to the Mltr Channel as assigned in RACE for specific measuring units
     */
    var channelNumber: Int = 255

    /**
     * Name that was assigned in RACE
     */
    var channelName: String = "UNKNOWN"

    /**
     * Flags related to the Channel status, this can be one or more flags if there is more than one type matching
     */
    var channelStatusFlag: Int = 64
        set(value) {
            // Only the low 8 bits are read; bits 4 and 5 map to no flag. Flags are overwritten,
            // not merged, on each assignment.
            val byte = value.toByte()
            isNormal = Bytes.isBitSet(byte, 0)
            isWarning = Bytes.isBitSet(byte, 1)
            isAlarm = Bytes.isBitSet(byte, 2)
            isTestMode = Bytes.isBitSet(byte, 3)
            isException = Bytes.isBitSet(byte, 6)
            isDefect = Bytes.isBitSet(byte, 7)
            // The default of 64 is not passed through this setter, so all flags stay false until
            // the property is assigned.
            field = value
        }

    var isNormal: Boolean = false

    var isWarning: Boolean = false

    var isAlarm: Boolean = false

    var isTestMode: Boolean = false

    var isException: Boolean = false

    var isDefect: Boolean = false

    var data: ByteArray? = null

    var originalData: ByteArray? = null
}
