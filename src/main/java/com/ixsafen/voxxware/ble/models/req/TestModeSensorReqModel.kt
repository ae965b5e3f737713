package com.ixsafen.voxxware.ble.models.req

/**
 * The sensor test mode value; only its low 8 bits are sent.
 */
data class TestModeSensorReqModel(
    val value: Int
) : ReqInterface
