/*
 * Firmware-update failure tagged with the step that failed and an optional underlying throwable,
 * whose text is folded into the message when present.
 */
package com.ixsafen.voxxware.ble.exceptions

class WssBleFirmwareUpdateException(val type: WssBleFirmwareUpdateExceptionType, val originalException: Throwable? = null): Exception() {

    override val message: String?
        get() {
            var originalExceptionMessage = originalException?.message
            // Falls back to localizedMessage only when message is null and localizedMessage is
            // non-blank.
            if (originalExceptionMessage == null && originalException?.localizedMessage?.isNotBlank() == true) {
                originalExceptionMessage = originalException.localizedMessage
            }

            // For example, ERROR_CONNECTING with no original text gives
            // "WssBleFirmwareUpdateException (Error connecting)"; otherwise the original text
            // follows after a blank line.
            return if (originalExceptionMessage == null || originalExceptionMessage.isBlank()) {
                "${this::class.java.simpleName} (${type.message()})"
            } else {
                "${this::class.java.simpleName} (${type.message()})\n\nOriginal Exception ($originalExceptionMessage)"
            }
        }

}
