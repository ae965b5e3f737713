package com.ixsafen.voxxware.ble.models.res.sensors

import com.ixsafen.voxxware.ble.models.res.ResInterface

/**
 * Representation of an Mltr response to a read valve compensation command
 */
class ReadAdjustmentLevelResModel : ResInterface {

    /**
     * Value refers to the Mltr Channel as assigned in RACE for specific measuring units
     */
    var channelNumber: Int = 255

    /**
     * The percentage of valve compensation that is currently set
     */
    var currentLevel: Int = 0

    constructor()

    /**
     * Only the raw bytes are stored; channelNumber and currentLevel keep their defaults until set.
     */
    constructor(data: ByteArray) {
        this.data = data
    }
    var data: ByteArray? = null

    var originalData: ByteArray? = null
}
