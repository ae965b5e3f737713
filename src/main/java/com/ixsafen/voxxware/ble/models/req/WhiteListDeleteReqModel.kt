package com.ixsafen.voxxware.ble.models.req

/**
 * The whitelist index of the entry to delete.
 */
data class WhiteListDeleteReqModel(
    val index: Int
) : ReqInterface
