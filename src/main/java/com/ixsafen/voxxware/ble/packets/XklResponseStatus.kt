package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import timber.log.Timber

/**
 * Response status types
 */
enum class XklResponseStatus(val id: Byte) {
    SUCCESS(0x00.toByte()),
    ERROR(0x01),
    WRITE_PROTECTED(0x02),
    NAME_NOT_FOUND(0x03),
    NAME_DUPLICATE(0x04),
    FORMAT_UNKNOWN(0x05),

    UNKNOWN(-1);

    companion object {

        /**
         * Gets the response status type object for the given
         * response status byte, unknown if none matches.
         *
         * @param id
         */
        fun fromId(id: Byte): XklResponseStatus {
            // UNKNOWN is also in values(), so a 0xFF byte matches it here and returns without the
            // log below.
            for (type in values()) {
                if (type.id == id) {
                    return type
                }
            }
            Timber.d("Unknown response status byte [%s], returning unknown.", Bytes.byteToHex(id))
            return UNKNOWN
        }
    }
}
