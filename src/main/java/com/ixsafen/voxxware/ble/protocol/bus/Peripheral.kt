/*
 * Describes a bus peripheral by its uuid bytes, address and protocol. The second constructor
 * copies the uuid array, so later changes to the caller's array do not reach this object. Equality
 * compares all three, while hashCode uses only uuid content, which stays consistent because equal
 * objects share uuid content.
 */
package com.ixsafen.voxxware.ble.protocol.bus

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.protocol.Protocol

class Peripheral {
    constructor() {}

    constructor(addressId: AddressId?, protocol: Protocol?, uuid: ByteArray) {
        mAddressId = addressId
        mProtocol = protocol
        this.uuid = uuid.clone()
    }

    @Suppress("CanBePrimaryConstructorProperty")
    lateinit var uuid: ByteArray
    lateinit var mUuid: ByteArray

    @Suppress("CanBePrimaryConstructorProperty")
    var mAddressId: AddressId? = null
    var mProtocol: Protocol? = null

    val addressId: AddressId?
        get() = mAddressId
    val protocol: Protocol?
        get() = mProtocol
    /**
     * Decodes every byte as US-ASCII; bytes above 0x7F become replacement characters.
     */
    val uuidAsString: String
        get() = String(uuid, Charsets.US_ASCII)

    /**
     * uuid must be initialized and hold at least 14 bytes, or this throws.
     */
    fun getAdjustableChannelCount(): Int {
        // Masking with 112 (0x70) after widening drops the sign bits, so byte 0xF5 gives 0x70 shr
        // 4 = 7 and 0x35 gives 3.
        var totalChannels = 0
        // Uuids whose ASCII text lacks DEI- anywhere yield 0.
        if (uuidAsString.contains(DIRECTED_PERIPHERAL_PREFIX)) {
            // Bits 4-6 of the channel description byte hold the adjustable channel count
            totalChannels = (uuid[CHANNELS_DESCRIPTION_OFFSET].toInt() and ADJUSTABLE_CHANNEL_COUNT_MASK) shr 4
        }
        return totalChannels
    }

    override fun toString(): String {
        return String.format("%s [%s, %s]", Bytes.bytesToHex(uuid), mAddressId, mProtocol)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as Peripheral?
        return mAddressId == that!!.addressId &&
                mProtocol == that.protocol &&
                uuid.contentEquals(that.uuid)
    }

    override fun hashCode(): Int {
        return uuid.contentHashCode()
    }

    companion object {
        const val DIRECTED_PERIPHERAL_PREFIX = "DEI-"
        private const val CHANNELS_DESCRIPTION_OFFSET = 13
        private const val ADJUSTABLE_CHANNEL_COUNT_MASK = 112
    }
}
