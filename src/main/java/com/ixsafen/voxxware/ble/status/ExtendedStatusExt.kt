/*
 * Decodes a three-byte extended status payload into mutable boolean fields once, at construction,
 * while keeping a private copy of the bytes for hex output, equality and the panic-change check.
 * The companion from methods accept hex or raw bytes and return null for any length other than 3.
 * Every construction also stores another copy of its bytes in the companion's shared nData, so the
 * companion serialize reflects whichever instance was built last.
 */
package com.ixsafen.voxxware.ble.status

import com.ixsafen.voxxware.ble.commands.helpers.Bytes.bytesToHex
import com.ixsafen.voxxware.ble.commands.helpers.Bytes.hexToBytes
import com.ixsafen.voxxware.ble.commands.helpers.Bytes.isBitSet
import timber.log.Timber
import java.util.Arrays

class ExtendedStatusExt(bytes : ByteArray) {

    /**
     * Filled by fromBytes from bits 0 to 7 of bytes 0 to 2; reassigning a field later does not
     * change mData, so serialize and equals still reflect the bytes given at construction.
     */
    var lock: Boolean = false
    var arm: Boolean = false
    var ignition: Boolean = false
    var parkingLight: Boolean = false
    var siren: Boolean = false
    var valetMode: Boolean = false
    var rsIsRunning: Boolean = false
    var pagingCarFindOrPanic: Boolean = false
    var doorTrigger: Boolean = false
    var trunkTrigger: Boolean = false
    var hoodTrigger: Boolean = false
    var warnAway: Boolean = false
    var shockSensor: Boolean = false
    var readyMode: Boolean = false
    var dtcCodePresent: Boolean = false
    var alertCondition: Boolean = false
    var rsRunChange: Boolean = false
    var panicChange: Boolean = false
    var rsArm: Boolean = false
    var rsSiren: Boolean = false
    var rsPanic: Boolean = false
    var supportChange: Boolean = false

    /**
     * Declared before the init block, so it is already set when init runs.
     */
    private val mData: ByteArray = bytes.copyOf()

    init{
        fromBytes(bytes)
        // Overwrites the companion's shared copy, so it holds the bytes of the most recently built
        // instance.
        nData = bytes.copyOf()
    }

    /**
     * Extracts values from received byte array
     */
    private fun fromBytes(received: ByteArray) {
        // Tolerates short arrays: an empty array leaves every field false, and one or two bytes
        // fill only the fields for the bytes present; bits 6 and 7 of byte 1 are not read into any
        // field.
        if (received.isNotEmpty()) {
            val b = received[0]
            this.lock = isBitSet(b, 0)
            this.arm = isBitSet(b, 1)
            this.ignition = isBitSet(b, 2)
            this.parkingLight = isBitSet(b, 3)
            this.siren = isBitSet(b, 4)
            this.valetMode = isBitSet(b, 5)
            this.rsIsRunning = isBitSet(b, 6)
            this.pagingCarFindOrPanic = isBitSet(b, 7)
            if (received.size > 1) {
                val b1 = received[1]
                this.doorTrigger = isBitSet(b1, 0)
                this.trunkTrigger = isBitSet(b1, 1)
                this.hoodTrigger = isBitSet(b1, 2)
                this.warnAway = isBitSet(b1, 3)
                this.shockSensor = isBitSet(b1, 4)
                this.readyMode = isBitSet(b1, 5)
            }
            if (received.size > 2) {
                val b1 = received[2]
                this.dtcCodePresent = isBitSet(b1, 0)
                this.alertCondition = isBitSet(b1, 1)
                this.rsRunChange = isBitSet(b1, 2)
                this.panicChange = isBitSet(b1, 3)
                this.rsArm = isBitSet(b1, 4)
                this.rsSiren = isBitSet(b1, 5)
                this.rsPanic = isBitSet(b1, 6)
                this.supportChange = isBitSet(b1, 7)
            }
        }

    }

    /**
     * Pairs rsIsRunning with rsRunChange so that exactly one of the four outcomes holds; for
     * example, running false and change true gives stopped.
     */
    fun hasEngineStarted(): Boolean {
        return rsIsRunning && rsRunChange
    }

    fun hasEngineStartFailed(): Boolean {
        return !rsIsRunning && !rsRunChange
    }

    fun hasEngineStopped(): Boolean {
        return !rsIsRunning && rsRunChange
    }

    fun hasEngineStopFailed(): Boolean {
        return rsIsRunning && !rsRunChange
    }

    /**
     * Reads mData rather than the panicChange field, so it needs at least three bytes; the public
     * constructor can receive a shorter array, and then this throws an index error.
     */
    fun hasPanicStateChanged(): Boolean {
        return isBitSet(
                mData[2], 3
        )
    }

    fun serialize(): String {
        val messageBuffer = mData
        return bytesToHex(messageBuffer)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(mData)
    }

    /**
     * Equality and hashCode use only the stored bytes, ignoring any later changes to the boolean
     * fields.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        } else if (o == null || javaClass != o.javaClass) {
            return false
        }

        val that = o as ExtendedStatusExt?

        return mData.contentEquals(that!!.mData)
    }

    override fun toString(): String {
        return String.format(
                "Armed %b, Locked %b, Running %b, Trunk Open %b, Panic On %b, " +
                        "Engine State Changed: %b",
                rsArm,
                lock,
                rsIsRunning,
                trunkTrigger,
                panicChange,
                rsRunChange
        )
    }

    companion object {
        /**
         * Shared across all instances and null until the first one is built.
         */
        var nData: ByteArray? = null

        fun serialize(): String {
            val data = nData
            // Throws on the !! when no instance has been built yet, and returns an empty string
            // for an empty array.
            return if (data!!.isNotEmpty()) {
                val messageBuffer = data
                bytesToHex(messageBuffer)
            } else
                ""
        }

        fun from(data: String): ExtendedStatusExt? {
            val bs = hexToBytes(data)
            return from(bs)
        }

        fun from(data: ByteArray): ExtendedStatusExt? {
            // Same length rule as ExtendedStatus: anything but three bytes is logged and gives
            // null.
            return if (data.size != 3) {
                Timber.e(
                        IllegalArgumentException(),
                        "Payload data length should equal 3, got [%s].",
                        data.size
                )
                null
            } else {
                ExtendedStatusExt(data)
            }

        }
    }

}
