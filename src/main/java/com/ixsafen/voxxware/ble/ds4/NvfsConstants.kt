/*
 * Holds string keys grouped as general, formatting, D2D and RFTD2 constants. As const vals, they
 * are inlined at each use site. Every value equals its constant's name except MANUAL, VIN_ANALOG
 * and AT_ANALOG.
 */
package com.ixsafen.voxxware.ble.ds4

object NvfsConstants {

    const val D2D = "D2D"               // D2D new generation
    const val RFTD2 = "RFTD2"           // RFTD2
    const val CMD_ERROR = "CMD_ERROR"   // Error from some command


    /**
     * NVFS General use constants
     */
    const val ID = "ID"
    /**
     * MANUAL is the only value that starts with an underscore.
     */
    const val MANUAL = "_MANUAL"


    /**
     * NVFS Formatting constants
     */
    const val TEMPSENS = "TEMPSENS"


    /**
     * NVFS_D2D
     */
    const val DETECT_VER = "DETECT_VER"
    const val CAN_V_USR_ERR = "CAN_V_USR_ERR"
    const val STATUS_REQ_ERR = "STATUS_REQ_ERR"
    const val FEAT_ERROR = "FEAT_ERROR"
    const val CONFIG_PORT = "CONFIG_PORT"
    const val OBD_CAN_CFG = "OBD_CAN_CFG"
    const val OBD_CAN_ERR = "OBD_CAN_ERR"
    const val PLATFORM = "PLATFORM"
    const val HW_ID = "HW_ID"
    const val HW_VER = "HW_VER"
    const val SS_VER = "SS_VER"
    const val SS_STATUS = "SS_STATUS"
    const val FEAT_DEI = "FEAT_DEI"
    const val FEAT_DEI_VER = "FEAT_DEI_VER"
    const val FEAT_FW_ANALOG = "FEAT_FW_ANALOG"
    const val BLE_INFO = "BLE_INFO"
    const val WDOG_V = "WDOG_V"
    const val DBG_MSG1 = "DBG_MSG1"
    const val DBG_MSG2 = "DBG_MSG2"
    const val BOOT_VER = "BOOT_VER"

    /**
     * NVFS_RFTD2
     */
    const val VIN_ANALOG = "VIN,ANALOG"
    const val AT_ANALOG = "ATA,ANALOG"


}
