package com.ixsafen.voxxware.ble.models.res.sensors

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.models.res.ResInterface

/**
 * Representation of an Mltr response to a set report mode command
 */

class SetReportModeResModel : ResInterface {
    constructor()
    constructor(data: ByteArray) {
        this.data = data
    }

    /**
     * Value refers to the Mltr Channel as assigned in RACE for specific measuring units
     */
    var channelNumber: Int = 255

    /**
     * Reporting settings byte; it may hold multiple (or no) flags,
     * so the property will break that down into multiple flags
     */
    var reportingSettings: Int = 64
        set(value) {
            // Same bit layout as ChannelInfoResModel: bits 0-3, 6 and 7 map to flags; bits 4 and 5
            // are ignored.
            val byte = value.toByte()
            isNormal = Bytes.isBitSet(byte, 0)
            isWarning = Bytes.isBitSet(byte, 1)
            isAlarm = Bytes.isBitSet(byte, 2)
            isTestMode = Bytes.isBitSet(byte, 3)
            isException = Bytes.isBitSet(byte, 6)
            isDefect = Bytes.isBitSet(byte, 7)
            // The initial 64 bypasses this setter, so every flag starts false until
            // reportingSettings is assigned.
            field = value
        }

    var isNormal: Boolean = false

    var isWarning: Boolean = false

    var isAlarm: Boolean = false

    var isTestMode: Boolean = false

    var isException: Boolean = false

    var isDefect: Boolean = false

    /**
     * Factory bits as returned from the MLTR device
     */
    var factoryBits: Int = 0

    var data: ByteArray? = null

    var originalData: ByteArray? = null
}
