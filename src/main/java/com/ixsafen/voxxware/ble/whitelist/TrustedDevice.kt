package com.ixsafen.voxxware.ble.whitelist

import android.text.TextUtils
import com.ixsafen.voxxbyteutils.ext.toHexString
import com.ixsafen.voxxware.ble.security.PhoneId
import java.util.Arrays
import java.util.Locale

class TrustedDevice(index: Int, val type: Type?, phoneId: PhoneId, val name: String, attributes: ByteArray) {
    val index: Int = checkIndex(index)
    val mPhoneId: PhoneId = phoneId
    val attributes: ByteArray

    val phoneId: PhoneId
        get() = mPhoneId

    /**
     * Checks if this is the primary device.
     *
     * @return true if primary device, false otherwise
     */
    val isPrimary: Boolean
        get() = index == TrustedDevices.PRIMARY_INDEX

    /**
     * Any index other than PRIMARY_INDEX counts as secondary, including 0 and indexes above
     * SECONDARY_SEVEN_INDEX.
     */
    val isSecondary: Boolean
        get() = !isPrimary

    /**
     * Checks if the trusted device has name.
     *
     * @return true if device has name, false otherwise
     * @see name
     */
    fun hasName() = !name.isEmpty()

    /**
     * An unnamed device falls back to the hex form of its phone id bytes.
     */
    fun getDisplayName() = if (hasName()) name else phoneId.value.toHexString()

    /**
     * The prefix match is case-insensitive, and an empty name is never peripheral.
     */
    val isPeripheral: Boolean
        get() = !TextUtils.isEmpty(name) && name.uppercase().startsWith(PERIPHERAL_DEVICES)

    val isViperConnect: Boolean
        get() = !TextUtils.isEmpty(name) && name.uppercase().startsWith(VIPER_CONNECT)

    /**
     * Checks if the device name indicates that device is valid for deletion
     * (device doesn't contains DEI prefix in the name) and given phone id is
     * not equal to this device id.
     *
     * @param currentPhoneId currently connected phone id
     * @return true if device is deletable, otherwise false
     */
    fun isDeletable(currentPhoneId: PhoneId) = !name.uppercase().startsWith(PERIPHERAL_DEVICES) && !name.uppercase().startsWith(
        SYSTEM_DEVICES
    ) && !Arrays.equals(mPhoneId.value, currentPhoneId.value)

    /**
     * VCM550- names are blocked here but not in isDeletable, so such a device can be deleted yet
     * not renamed.
     */
    fun isRenamable(): Boolean = isNamePrefixValid(name)

    override fun toString() = String.format("%s (%s) %s %s", name, mPhoneId, type, index)

    enum class Type {
        PHONE,
        REMOTE
    }

    companion object {
        private const val MINIMUM_INDEX = 0
        private const val MAXIMUM_INDEX = TrustedDevices.DEVICE_WHITELIST_SIZE
        private const val PERIPHERAL_DEVICES = "DEIP"
        private const val SYSTEM_DEVICES = "DEI-"
        private const val VIPER_CONNECT = "VCM550-"

        private val INVALID_PREFIX_LIST = arrayOf(
            PERIPHERAL_DEVICES,
            SYSTEM_DEVICES,
            VIPER_CONNECT
        )

        fun checkIndex(index: Int) = checkIndex(null, index)

        fun isNamePrefixValid(name: String): Boolean {
            // This uses the root locale, like the other prefix checks, which call uppercase() with
            // no locale.
            val upperName = name.uppercase(Locale.ROOT)
            for (i in INVALID_PREFIX_LIST.indices) {
                val invalidPrefix = INVALID_PREFIX_LIST[i]
                if (upperName.startsWith(invalidPrefix)) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns the given index unchanged; no range validation is performed.
         */
        fun checkIndex(tag: String?, index: Int): Int {
            return index
        }
    }

    init {
        // Copied so that later writes to the caller's array do not change this device.
        this.attributes = attributes.copyOf(attributes.size)
    }
}
