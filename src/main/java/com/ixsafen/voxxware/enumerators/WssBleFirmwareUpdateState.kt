package com.ixsafen.voxxware.enumerators

/**
 * Denotes the state of firmware update flow using WSS BLE protocol
 *
 * @property sequence order of the state within the update flow
 */
enum class WssBleFirmwareUpdateState(val sequence: Int) {

    /**
     * Initial state
     *
     */
    INITIAL(1),
    /**
     * Get update info and search for installer unit
     *
     */
    SEARCHING_DEVICE_INSTALLER_PAIRING_MODE(2),

    /**
     * Connect to ViperConnect unit
     *
     */
    CONNECTING(3),

    /**
     * Download firmware from the releases folder (local or cloud)
     *
     */
    DOWNLOADING_FIRMWARE(4),

    /**
     * Prepare for reconnection to the ViperConnect unit
     *
     */
    PREPARING_FOR_RECONNECTION(5),

    /**
     * Reconnecting to the ViperConnect unit
     *
     */
    RECONNECTING(6),

    /**
     * Enter DFU mode for updating main firmware
     *
     */
    SENDING_DFU(7),

    /**
     * Scan and locate ViperConnect ready for DFU
     *
     */
    SCANNING_DEVICE_IN_DFU(8),

    /**
     * Initialize DFU process
     *
     */
    INITIALIZING_DFU(9),

    /**
     * Upload file for DFU
     *
     */
    UPLOADING_FIRMWARE(10),

    /**
     * DFU process was successful
     *
     */
    SUCCESS(11);
}
