/*
 * Lists the firmware-update steps that can fail, plus an overall timeout, and maps each one to the
 * readable label that the update exception puts in its message.
 */
package com.ixsafen.voxxware.ble.exceptions

enum class WssBleFirmwareUpdateExceptionType {

    ERROR_CONNECTING,
    ERROR_DOWNLOADING_FIRMWARE,

    ERROR_RECONNECTING,
    ERROR_ENTERING_IN_DFU_MODE,
    ERROR_SCANNING_FOR_DFU_DEVICE,
    UNABLE_TO_FIND_DFU_DEVICE,
    UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE,
    ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE,
    ERROR_PREPARING_FOR_RECONNECTION,
    ERROR_UPLOADING_FIRMWARE,

    TIMEOUT;

    /**
     * The when has no else branch and must cover every constant, so adding a constant without a
     * label here fails to compile.
     */
    fun message() : String {
        return when (this) {
            ERROR_CONNECTING -> "Error connecting"
            ERROR_DOWNLOADING_FIRMWARE -> "Error downloading firmware"
            ERROR_RECONNECTING -> "Error Reconnecting"
            ERROR_ENTERING_IN_DFU_MODE -> "Error entering in DFU Mode"
            ERROR_SCANNING_FOR_DFU_DEVICE -> "Error scanning for DFU Device"
            UNABLE_TO_FIND_DFU_DEVICE -> "Unable to find device in DFU mode"
            UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE -> "Unable to find device in pairing mode"
            ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE -> "Error scanning device in pairing mode"
            ERROR_UPLOADING_FIRMWARE -> "Error uploading firmware"
            TIMEOUT -> "Update timeout"
            // Listed out of declaration order, which has no effect, since each branch matches
            // exactly one constant.
            ERROR_PREPARING_FOR_RECONNECTION -> "Error preparing device for reconnection"
        }
    }

}
