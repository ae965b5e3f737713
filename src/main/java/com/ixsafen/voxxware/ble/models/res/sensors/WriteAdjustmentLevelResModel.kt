package com.ixsafen.voxxware.ble.models.res.sensors

import com.ixsafen.voxxware.ble.models.res.ResInterface

/**
 * Representation of an Mltr response to a write valve compensation command
 */
class WriteAdjustmentLevelResModel : ResInterface {

    /**
     * Value refers to the Mltr Channel as assigned in RACE for specific measuring units
     */
    var channelNumber: Int = 255

    /**
     * Previous level before change in percentage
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
