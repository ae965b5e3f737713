/*
 * Stores a sensor's report modes as one byte, with bit positions 0 to 3 flagging normal, warning,
 * alarm and test, which the is...Set properties read back. Instances come from from(Byte), from a
 * hex String, or a Builder. The Builder starts either cleared or copied from an existing mode
 * through builderFrom, has flags switched on one at a time, and packs them into a byte in build.
 * Equality and hashing use the whole byte, so bits above 3 still count even though no property
 * reads them.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

/**
 * A SensorReportMode holds the report mode flags of a sensor, one bit per mode.
 */
class SensorReportMode {
    /**
     * Mutable after construction. Only bit positions 0 to 3 are interpreted by this class.
     */
    var value: Byte = 0

    /**
     * Returns true if normal/default mode is set.
     */
    val isNormalModeSet: Boolean
        get() = Bytes.isBitSet(value, BIT_VALUE_FOR_NORMAL)

    /**
     * Returns true if warning mode is set.
     */
    val isWarningModeSet: Boolean
        get() = Bytes.isBitSet(value, BIT_VALUE_FOR_WARNING)

    /**
     * Returns true if alarm mode is set.
     */
    val isAlarmModeSet: Boolean
        get() = Bytes.isBitSet(value, BIT_VALUE_FOR_ALARM)

    /**
     * Returns true if test mode is set.
     */
    val isTestModeSet: Boolean
        get() = Bytes.isBitSet(value, BIT_VALUE_FOR_TEST)

    constructor()

    /**
     * Private, so other code creates instances through from(Byte), which forwards here.
     */
    private constructor(data: Byte) {
        value = data
    }

    /**
     * Encodes the whole byte, including any bits above 3, using Bytes.byteToHex.
     */
    fun serialize(): String {
        return Bytes.byteToHex(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SensorReportMode

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Shows only the four flags, so two modes that differ in higher bits print the same but are
     * not equal.
     */
    override fun toString(): String {
        return String.format(
            "Normal %b, Warning %b, Alarm %b, Test %b", isNormalModeSet, isWarningModeSet,
            isAlarmModeSet, isTestModeSet
        )
    }


    class Builder {
        private var mIsNormalModeSet = false
        private var mIsWarningModeSet = false
        private var mIsAlarmModeSet = false
        private var mIsTestModeSet = false

        constructor()

        /**
         * Copies through the four properties, so build drops any bits above 3 that reportMode
         * held.
         */
        constructor(reportMode: SensorReportMode) {
            mIsNormalModeSet = reportMode.isNormalModeSet
            mIsWarningModeSet = reportMode.isWarningModeSet
            mIsAlarmModeSet = reportMode.isAlarmModeSet
            mIsTestModeSet = reportMode.isTestModeSet
        }

        /**
         * Convenience method to set all the modes at once.
         */
        fun setAll(): Builder {
            mIsNormalModeSet = true
            mIsWarningModeSet = true
            mIsAlarmModeSet = true
            mIsTestModeSet = true
            return this
        }

        /**
         * The setters can only switch flags on and none clears one, so a builder from builderFrom
         * keeps every flag of its source.
         */
        fun setNormalMode(): Builder {
            mIsNormalModeSet = true
            return this
        }

        fun setWarningMode(): Builder {
            mIsWarningModeSet = true
            return this
        }

        fun setAlarmMode(): Builder {
            mIsAlarmModeSet = true
            return this
        }

        fun setTestMode(): Builder {
            mIsTestModeSet = true
            return this
        }

        fun build(): SensorReportMode {
            // Starts from zero and sets one bit per enabled flag. If setBit takes a bit position,
            // enabling normal and alarm produces 0x05.
            var byteMode: Byte = 0
            byteMode =
                if (mIsNormalModeSet) Bytes.setBit(byteMode, BIT_VALUE_FOR_NORMAL) else byteMode
            byteMode =
                if (mIsWarningModeSet) Bytes.setBit(byteMode, BIT_VALUE_FOR_WARNING) else byteMode
            byteMode =
                if (mIsAlarmModeSet) Bytes.setBit(byteMode, BIT_VALUE_FOR_ALARM) else byteMode
            byteMode =
                if (mIsTestModeSet) Bytes.setBit(byteMode, BIT_VALUE_FOR_TEST) else byteMode
            return from(byteMode)
        }
    }

    companion object {
        /**
         * Bit positions shared by the getters and Builder.build, so changing one moves both the
         * bit that is read and the bit that is written.
         */
        private const val BIT_VALUE_FOR_NORMAL = 0
        private const val BIT_VALUE_FOR_WARNING = 1
        private const val BIT_VALUE_FOR_ALARM = 2
        private const val BIT_VALUE_FOR_TEST = 3

        fun builder(): Builder {
            return Builder()
        }

        fun builderFrom(reportMode: SensorReportMode): Builder {
            return Builder(reportMode)
        }

        fun from(data: String): SensorReportMode {
            // Blank or whitespace-only input is rejected. Otherwise only the first byte decoded by
            // Bytes.hexToBytes is used, so "0A0B" yields 0x0A.
            if (data.isBlank()) throw IllegalArgumentException("Payload data must not be empty")
            return from(Bytes.hexToBytes(data)[0])
        }

        fun from(data: Byte): SensorReportMode {
            return SensorReportMode(data)
        }
    }
}
