package com.ixsafen.voxxware.ble.models.req

/**
 * Names the NVFS variable to read.
 */
data class NvfsReadReqModel(
    val name: String
) : ReqInterface
