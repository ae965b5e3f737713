package com.ixsafen.voxxware.enumerators

/**
 * Enum object to save the current state of the DS4 update process
 */
enum class Ds4BleFirmwareUpdateState constructor(val sequence: Int) {
    /**
     * sequence runs 1..13 in declaration order, so it equals ordinal + 1. Keep both in step when
     * inserting a state.
     */
    INITIAL(1),
    SEARCHING_DEVICE_INSTALLER_PAIRING_MODE(2),
    CONNECTING(3),
    WAITING_IGNITION_OFF(4),
    DOWNLOADING_FIRMWARE(5),
    UPDATING_NVFS(6),
    PREPARING_FOR_RECONNECTION(7),
    RECONNECTING(8),
    SENDING_DFU(9),
    SCANNING_DEVICE_IN_DFU(10),
    INITIALIZING_DFU(11),
    UPLOADING_FIRMWARE(12),
    SUCCESS(13);
}
