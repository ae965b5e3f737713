/*
 * Holds trusted devices keyed by their index, filled only through Builder.add and finished with
 * build. Each add writes the device into a SparseArray, where a repeated index replaces the
 * earlier entry, and also appends it to fullCollection. Calling build returns that same object and
 * stores it as the shared companion instance, which getFullList then reads. The named accessors
 * wrap the slots at indexes 1 to 8 in Optional.
 */
package com.ixsafen.voxxware.ble.whitelist

import android.util.SparseArray
import java.util.Optional

class TrustedDevices private constructor() {
    /**
     * A SparseArray keeps one device per index, so size counts distinct indexes, not add calls.
     */
    private val mValues: SparseArray<TrustedDevice> = SparseArray()
    /**
     * Keeps every added device in add order, duplicates included, so it can be longer than size().
     */
    val fullCollection = ArrayList<TrustedDevice>()

    val isEmpty get() = mValues.size() <= 0

    /**
     * Full once 16 distinct indexes are stored, whatever their values.
     */
    val isFull get() = mValues.size() >= DEVICE_WHITELIST_SIZE

    fun size() = mValues.size()

    private fun getTrustedDevice(index: Int) = Optional.ofNullable(mValues[index])

    val primary get() = Optional.ofNullable(mValues[PRIMARY_INDEX])

    val secondaryOne get() = getTrustedDevice(SECONDARY_ONE_INDEX)

    val secondaryTwo get() = getTrustedDevice(SECONDARY_TWO_INDEX)

    val secondaryThree get() = getTrustedDevice(SECONDARY_THREE_INDEX)

    val secondaryFour get() = getTrustedDevice(SECONDARY_FOUR_INDEX)

    val secondaryFive get() = getTrustedDevice(SECONDARY_FIVE_INDEX)

    val secondarySix get() = getTrustedDevice(SECONDARY_SIX_INDEX)

    val secondarySeven get() = getTrustedDevice(SECONDARY_SEVEN_INDEX)

    /**
     * Counts only indexes 2 to 8, so a device at index 0 or at 9 to 16 gives false.
     */
    fun hasSecondaryDevices() = secondaryOne.isPresent
            || secondaryTwo.isPresent
            || secondaryThree.isPresent
            || secondaryFour.isPresent
            || secondaryFive.isPresent
            || secondarySix.isPresent
            || secondarySeven.isPresent

    fun hasPrimaryDevice() = primary.isPresent

    /**
     * SparseArray keys stay sorted, so devices added at indexes 3 and then 1 come back as [device
     * 1, device 3].
     */
    val list: List<TrustedDevice>
        get() = (0 until mValues.size()).mapTo(ArrayList()) { index: Int ->
            mValues[mValues.keyAt(index)]
        }

    override fun toString(): String {
        return "{\n" + "  \"primary\": " + primary + "," + "\n" + "  \"secondary\": " + mValues + "," + "\n"
    }

    class Builder {
        private val mTrustedDevices = TrustedDevices()

        fun add(trustedDevice: TrustedDevice): Builder {
            mTrustedDevices.mValues.put(trustedDevice.index, trustedDevice)
            mTrustedDevices.fullCollection.add(trustedDevice)
            return this
        }

        /**
         * Any add on this builder after build still changes the shared instance.
         */
        fun build() = mTrustedDevices.also { TrustedDevices.mTrustedDevices = it }
    }

    companion object {
        const val DEVICE_WHITELIST_SIZE: Int = 16
        const val PRIMARY_INDEX: Int = 1
        const val SECONDARY_ONE_INDEX: Int = 2
        const val SECONDARY_TWO_INDEX: Int = 3
        const val SECONDARY_THREE_INDEX: Int = 4
        const val SECONDARY_FOUR_INDEX: Int = 5
        const val SECONDARY_FIVE_INDEX: Int = 6
        const val SECONDARY_SIX_INDEX: Int = 7
        const val SECONDARY_SEVEN_INDEX: Int = 8
        /**
         * Starts empty, so getFullList returns an empty list until the first build.
         */
        private var mTrustedDevices = TrustedDevices()

        fun builder() = Builder()

        fun getFullList(): List<TrustedDevice> {
            return (0 until mTrustedDevices.mValues.size()).mapTo(ArrayList()) { index: Int ->
                mTrustedDevices.mValues[mTrustedDevices.mValues.keyAt(index)]
            }
        }
    }
}
