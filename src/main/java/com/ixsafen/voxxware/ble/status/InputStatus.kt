/*
 * Wraps a two-byte input payload and exposes each bit as a Boolean: bit n of byte 0 says whether
 * an input is supported, and bit n of byte 1 gives that input's current state. Instances come only
 * from the companion `from` functions, which take hex text or raw bytes and throw
 * IllegalArgumentException for any length but two. The bytes are copied once on construction, and
 * equality, hashing and hex serialization all work on that copy.
 */
package com.ixsafen.voxxware.ble.status

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

// Byte 0 holds which inputs are supported, byte 1 holds their current state.
class InputStatus {
    private val mData: ByteArray

    private constructor(data: ByteArray) {
        // Copying keeps later writes to the caller's array from changing this status or its hash
        // code.
        mData = data.copyOf()
    }

    val isDriverDoorSupported: Boolean
        get() = Bytes.isBitSet(mData[0], 0)

    val isOtherDoorsSupported: Boolean
        get() = Bytes.isBitSet(mData[0], 1)

    val isTrunkSupported: Boolean
        get() = Bytes.isBitSet(mData[0], 2)

    val isHoodSupported: Boolean
        get() = Bytes.isBitSet(mData[0], 3)

    val isPedalBrakeSupported: Boolean
        get() = Bytes.isBitSet(mData[0], 4)

    val isKeyInKeySwitchSupported: Boolean
        get() = Bytes.isBitSet(mData[0], 5)

    val isTransmissionSupported: Boolean
        get() = Bytes.isBitSet(mData[0], 6)

    val isHandbrakeSupported: Boolean
        get() = Bytes.isBitSet(mData[0], 7)

    val isDriverDoorOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 0)

    val isADoorOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 1)

    val isTrunkOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 2)

    val isHoodOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 3)

    val isPedalBrakePushed: Boolean
        get() = Bytes.isBitSet(mData[1], 4)

    val isKeyInKeySwitch: Boolean
        get() = Bytes.isBitSet(mData[1], 5)

    val isTransmissionInParkOrNeutral: Boolean
        get() = Bytes.isBitSet(mData[1], 6)

    val isHandbrakeEngaged: Boolean
        get() = Bytes.isBitSet(mData[1], 7)

    fun serialize(): String {
        return Bytes.bytesToHex(mData)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes equality exact-class only, so a subclass instance never equals
        // an InputStatus.
        if (other == null || javaClass != other.javaClass) return false
        val status = other as InputStatus
        return mData.contentEquals(status.mData)
    }

    override fun hashCode(): Int {
        return mData.contentHashCode()
    }

    public override fun toString(): String {
        // Only the byte 0 "supported" flags are printed; the open, pushed and engaged states in
        // byte 1 do not appear.
        return String.format(
            "Driver Door %b, Other Doors %b, Trunk %b, Hood %b, PedalBrake On %b, KeyInKeySwitch: %b, Transmission: %b, Handbrake: %b",
            isDriverDoorSupported,
            isOtherDoorsSupported,
            isTrunkSupported,
            isHoodSupported,
            isPedalBrakeSupported,
            isKeyInKeySwitchSupported,
            isTransmissionSupported,
            isHandbrakeSupported
        )
    }

    companion object {
        fun from(data: String): InputStatus {
            // The hex text is turned into bytes by Bytes.hexToBytes and then passes the same
            // two-byte check.
            return from(Bytes.hexToBytes(data))
        }

        fun from(data: ByteArray): InputStatus {
            // require throws IllegalArgumentException with this message, so a three-byte array
            // fails with "got [3]".
            require(data.size == 2) {
                String.format(
                    "Payload data length should equal 2, got [%s].",
                    data.size
                )
            }
            return InputStatus(data)
        }
    }
}
