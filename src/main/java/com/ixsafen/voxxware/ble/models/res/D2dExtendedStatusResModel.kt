/*
 * Decodes up to three status bytes from a D2D response into named boolean flags, one flag per bit.
 * The companion fromBytes fills every flag shown here. It stores both arrays on the model and
 * reads bytes 0, 1 and 2 only when the array is long enough, so any missing byte leaves its flags
 * false.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.status.ExtendedStatusExt
import timber.log.Timber

class D2dExtendedStatusResModel : ResInterface {
    var lock = false
    var arm = false
    var ignition = false
    var parkingLight = false
    var siren = false
    var valetMode = false
    var rsIsRunning = false
    var pagingCarFindOrPanic = false

    /**
     * Filled from byte 1. Only bit indexes 0 to 5 are read, so the top two bits of that byte are
     * ignored.
     */
    var doorTrigger = false
    var trunkTrigger = false
    var hoodTrigger = false
    var warnAway = false
    var shockSensor = false
    var readyMode = false

    /**
     * Filled from byte 2, whose bit order differs from the declaration order here: bit index 1
     * sets alertCondition and bit index 4 sets rsArm.
     */
    var dtcCodePresent = false
    var rsPanic = false
    var rsSiren = false
    var rsArm = false
    var alertCondition = false
    var rsRunChange = false
    var supportChange = false
    var panicChange = false

    var bytes = byteArrayOf()
    var originalData = byteArrayOf()

    companion object {
        // Only bytes is decoded, and originalData is just stored. For example, a one-byte input
        // sets only the byte-0 flags, and every byte-1 and byte-2 flag stays false.
        fun fromBytes(bytes: ByteArray, originalData: ByteArray): D2dExtendedStatusResModel {
            Timber.d("Process Ext Status from D2D resp %s", bytes.size)
            val model = D2dExtendedStatusResModel()
            model.bytes = bytes
            model.originalData = originalData
            if (bytes.isNotEmpty()) {
                ExtendedStatusExt(bytes)
                model.lock = Bytes.isBitSet(bytes[0], 0)
                model.arm = Bytes.isBitSet(bytes[0], 1)
                model.ignition = Bytes.isBitSet(bytes[0], 2)
                model.parkingLight = Bytes.isBitSet(bytes[0], 3)
                model.siren = Bytes.isBitSet(bytes[0], 4)
                model.valetMode = Bytes.isBitSet(bytes[0], 5)
                model.rsIsRunning = Bytes.isBitSet(bytes[0], 6)
                model.pagingCarFindOrPanic = Bytes.isBitSet(bytes[0], 7)
            }

            // These size checks let shorter payloads decode without an index error.
            if (bytes.size > 1) {
                model.doorTrigger = Bytes.isBitSet(bytes[1], 0)
                model.trunkTrigger = Bytes.isBitSet(bytes[1], 1)
                model.hoodTrigger = Bytes.isBitSet(bytes[1], 2)
                model.warnAway = Bytes.isBitSet(bytes[1], 3)
                model.shockSensor = Bytes.isBitSet(bytes[1], 4)
                model.readyMode = Bytes.isBitSet(bytes[1], 5)
            }

            if (bytes.size > 2) {
                model.dtcCodePresent = Bytes.isBitSet(bytes[2], 0)
                model.alertCondition = Bytes.isBitSet(bytes[2], 1)
                model.rsRunChange = Bytes.isBitSet(bytes[2], 2)
                model.panicChange = Bytes.isBitSet(bytes[2], 3)
                model.rsArm = Bytes.isBitSet(bytes[2], 4)
                model.rsSiren = Bytes.isBitSet(bytes[2], 5)
                model.rsPanic = Bytes.isBitSet(bytes[2], 6)
                model.supportChange = Bytes.isBitSet(bytes[2], 7)
            }

            return model
        }
    }
}
