/*
 * Wraps a three-byte extended status payload and answers yes/no questions about it by testing
 * single bits. Byte 0 holds lock, arm, ignition and similar flags, byte 1 the trigger and sensor
 * flags, and byte 2 the change and remote-starter flags. Instances come only from the companion
 * from methods, which decode hex and reject any length other than 3, so every accessor can index
 * bytes 0 to 2 without going out of range. Battery voltage and the DTC availability flag are extra
 * mutable state that callers set after creation.
 */
package com.ixsafen.voxxware.ble.status

import com.ixsafen.voxxware.ble.commands.helpers.Bytes.bytesToHex
import com.ixsafen.voxxware.ble.commands.helpers.Bytes.hexToBytes
import com.ixsafen.voxxware.ble.commands.helpers.Bytes.isBitSet
import timber.log.Timber
import java.util.Arrays

/**
 * Responsible for encapsulating the system status at any given point in time.
 */
class ExtendedStatus private constructor(data: ByteArray) : DeviceStatus {
    /**
     * Private copy of the payload; equals, hashCode and serialize depend only on these bytes, not
     * on batteryVoltage or hasDtcCode.
     */
    private val mData: ByteArray

    /**
     * Set from outside through setDtcCodeIsAvailable, and separate from isDtcCodePresent, which
     * reads bit 0 of byte 2.
     */
    private var hasDtcCode: Boolean = false
    /**
     * Starts at Float.MIN_VALUE, the smallest positive float, which isBatteryVoltageValid treats
     * as not yet set.
     */
    var batteryVoltage: Float = java.lang.Float.MIN_VALUE

    init {
        // Copying means later writes to the caller's array do not change this status.
        mData = data.copyOf()
    }

    fun isLocked(): Boolean {
        return isBitSet(mData[0], 0)
    }

    fun isArmed(): Boolean {
        return isBitSet(mData[0], 1)
    }

    fun isIgnitionOn(): Boolean {
        return isBitSet(mData[0], 2)
    }

    fun isParkingLightOn(): Boolean {
        return isBitSet(mData[0], 3)
    }

    fun isSirenOn(): Boolean {
        return isBitSet(mData[0], 4)
    }

    fun isValetModeActivated(): Boolean {
        return isBitSet(mData[0], 5)
    }

    fun isRemoteStarterRunning(): Boolean {
        return isBitSet(mData[0], 6)
    }

    fun isPagingOrCarFindOrPanicOn(): Boolean {
        return isBitSet(mData[0], 7)
    }

    fun isDoorTriggerOpen(): Boolean {
        return isBitSet(mData[1], 0)
    }

    fun isTrunkTriggerOpen(): Boolean {
        return isBitSet(mData[1], 1)
    }

    fun isHoodTriggerOpen(): Boolean {
        return isBitSet(mData[1], 2)
    }

    fun isWarnAwayTriggered(): Boolean {
        return isBitSet(mData[1], 3)
    }

    fun isShockSensorTriggered(): Boolean {
        return isBitSet(mData[1], 4)
    }

    fun isReadyModeOn(): Boolean {
        return isBitSet(mData[1], 5)
    }

    fun isReservedForFuture1Set(): Boolean {
        return isBitSet(mData[1], 6)
    }

    fun isReservedForFuture2Set(): Boolean {
        return isBitSet(mData[1], 7)
    }

    fun isDtcCodePresent(): Boolean {
        return isBitSet(mData[2], 0)
    }

    fun isAlertConditionPresent(): Boolean {
        return isBitSet(mData[2], 1)
    }

    fun hasEngineStateChanged(): Boolean {
        return isBitSet(
            mData[2],
            2
        )
    }

    fun hasPanicStateChanged(): Boolean {
        return isBitSet(
            mData[2],
            3
        )
    }

    fun isRemoteStarterArmed(): Boolean {
        return isBitSet(
            mData[2],
            4
        )
    }

    fun isRemoteStarterAlarmTriggered(): Boolean {
        return isBitSet(
            mData[2],
            5
        )
    }

    fun isRemoteStarterPanicOn(): Boolean {
        return isBitSet(
            mData[2],
            6
        )
    }

    fun hasSupportStateChanged(): Boolean {
        return isBitSet(mData[2], 7)
    }

    /**
     * The four engine outcome checks combine the running bit (byte 0, bit 6) with the
     * engine-state-changed bit (byte 2, bit 2), so for any payload exactly one of them is true;
     * for example, running set and changed set gives started, and both clear gives start failed.
     */
    fun hasEngineStarted(): Boolean {
        return isRemoteStarterRunning() && hasEngineStateChanged()
    }

    fun hasEngineStartFailed(): Boolean {
        return !isRemoteStarterRunning() && !hasEngineStateChanged()
    }

    fun hasEngineStopped(): Boolean {
        return !isRemoteStarterRunning() && hasEngineStateChanged()
    }

    fun hasEngineStopFailed(): Boolean {
        return isRemoteStarterRunning() && !hasEngineStateChanged()
    }


    /**
     * Encodes the stored three bytes with bytesToHex; from(String) decodes with the matching
     * hexToBytes.
     */
    fun serialize(): String {
        val messageBuffer = mData
        return bytesToHex(messageBuffer)
    }

    /**
     * Two statuses are equal when their payload bytes match, which agrees with hashCode.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        } else if (o == null || javaClass != o.javaClass) {
            return false
        }

        val that = o as ExtendedStatus?

        return mData.contentEquals(that!!.mData)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(mData)
    }

    override fun toString(): String {
        return String.format(
            "Armed %b, Locked %b, Running %b, Trunk Open %b, Panic On %b, " +
                    "Engine State Changed: %b",
            isArmed(),
            isLocked(),
            isRemoteStarterRunning(),
            isTrunkTriggerOpen(),
            isPanicOn,
            hasEngineStateChanged()
        )
    }


    /**
     * Whether panic or paging/car find is activated or not
     *
     * @return Whether panic is activated
     */
    val isPanicOn: Boolean
        get() = isPagingOrCarFindOrPanicOn() || isRemoteStarterPanicOn()

    /**
     * True once a caller has assigned any voltage other than the initial Float.MIN_VALUE.
     */
    val isBatteryVoltageValid: Boolean
        get() = batteryVoltage != java.lang.Float.MIN_VALUE

    fun hasDtcCode(): Boolean {
        return hasDtcCode
    }

    fun setDtcCodeIsAvailable(dtcAvailable: Boolean) {
        hasDtcCode = dtcAvailable
    }

    companion object {
        /**
         * Decodes the hex text and hands the bytes to from(ByteArray), so a wrong length also
         * yields null here.
         */
        fun from(data: String): ExtendedStatus? {
            Timber.d("Process Ext Status got $data")
            val bs = hexToBytes(data)
            return from(bs)
        }

        fun from(data: ByteArray): ExtendedStatus? {
            Timber.d("Process Ext Status got " + data.size)
            // Rejects anything but exactly three bytes, logging an error and returning null rather
            // than throwing; for example, a two-byte payload gives null.
            if (data.size != 3) {
                Timber.e(
                    IllegalArgumentException(),
                    "Payload data length should equal 3, got [%s].",
                    data.size
                )
                return null
            } else {
                return ExtendedStatus(data)
            }
        }
    }
}
