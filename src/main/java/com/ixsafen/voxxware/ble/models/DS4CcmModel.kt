/*
 * Holds optional device identity and firmware strings; each is mutable and stays null until set.
 */
package com.ixsafen.voxxware.ble.models

data class DS4CcmModel(
    var firmwareVersion: String? = null,
    var hardwareVersion: String? = null,
    var updateReq: String? = null,
    var productUrl: String? = null,
    var masterName: String? = null,
    var aliasName: String? = null,
    var deviceName: String? = null
)
