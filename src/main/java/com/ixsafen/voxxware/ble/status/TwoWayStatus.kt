/*
 * Wraps a four-byte two-way payload in which bytes 0 and 1 hold eight flags each and bit 0 of byte
 * 2 holds ready mode. No property reads byte 3 or bits 1–7 of byte 2, but those bits still count
 * for equality, hashing and serialize. Unlike InputStatus, a wrong length makes the `from`
 * functions log an error and return null, so callers must handle a missing status.
 */
package com.ixsafen.voxxware.ble.status

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import timber.log.Timber

class TwoWayStatus {
    private val mData: ByteArray

    private constructor(data: ByteArray) {
        mData = data.copyOf()
    }

    val isLocked: Boolean
        get() = Bytes.isBitSet(mData[0], 0)

    val isArmed: Boolean
        get() = Bytes.isBitSet(mData[0], 1)

    val isIgnitionOn: Boolean
        get() = Bytes.isBitSet(mData[0], 2)

    val isParkingLightOn: Boolean
        get() = Bytes.isBitSet(mData[0], 3)

    val isSirenOn: Boolean
        get() = Bytes.isBitSet(mData[0], 4)

    val isValetModeActivated: Boolean
        get() = Bytes.isBitSet(mData[0], 5)

    val isStartedSuccessfully: Boolean
        get() = Bytes.isBitSet(mData[0], 6)

    val isPagingOrCarFindOrPanicOn: Boolean
        get() = Bytes.isBitSet(mData[0], 7)

    /**
     * Reads the same bit 7 as isPagingOrCarFindOrPanicOn, so it is also true when that bit is set
     * for paging or car find.
     */
    val isPanicOn: Boolean
        get() = isPagingOrCarFindOrPanicOn

    val isDoorTriggerOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 0)

    val isTrunkTriggerOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 1)

    val isHoodTriggerOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 2)

    val isWarnAwayTriggered: Boolean
        get() = Bytes.isBitSet(mData[1], 3)

    val isShockSensorTriggered: Boolean
        get() = Bytes.isBitSet(mData[1], 4)

    val isTime: Boolean
        get() = Bytes.isBitSet(mData[1], 5)

    val isTemperature: Boolean
        get() = Bytes.isBitSet(mData[1], 6)

    val isTemperatureFahrenheit: Boolean
        get() = Bytes.isBitSet(mData[1], 7)

    val isReadyModeOn: Boolean
        get() = Bytes.isBitSet(mData[2], 0)

    fun serialize(): String {
        return Bytes.bytesToHex(mData)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val status = other as TwoWayStatus
        return mData.contentEquals(status.mData)
    }

    override fun hashCode(): Int {
        return mData.contentHashCode()
    }

    public override fun toString(): String {
        // "Running" prints isStartedSuccessfully, and only five of the flags are printed.
        return String.format(
            "Armed %b, Locked %b, Running %b, Trunk Open %b, Panic On %b",
            isArmed,
            isLocked,
            isStartedSuccessfully,
            isTrunkTriggerOpen,
            isPanicOn
        )
    }

    companion object {
        fun from(data: String): TwoWayStatus? {
            return from(Bytes.hexToBytes(data))
        }

        fun from(data: ByteArray): TwoWayStatus? {
            Timber.d("TwoWayStatus-From")
            // For example, a three-byte array logs "got [3]" and yields null instead of throwing.
            if (data.size != 4) {
                Timber.e(
                    IllegalArgumentException(),
                    "Payload data length should equal 4, got [%s].",
                    data.size
                )
                return null
            }
            return TwoWayStatus(data)
        }
    }
}
