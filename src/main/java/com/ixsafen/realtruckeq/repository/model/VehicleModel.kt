/*
 * Describes a vehicle, two named devices with MAC addresses, and byte-array keys; empty() builds a
 * blank instance.
 */
package com.ixsafen.realtruckeq.repository.model

import java.util.UUID

/**
 * Plain class, so equality compares references rather than field values.
 */
class VehicleModel(
    val id: UUID? = null,
    var vehicleName: String,
    var ds4Name: String,
    var ds4MacAddress: String,
    var ccmName: String,
    var ccmMacAddress: String,
    var authKey: ByteArray,
    var sessionKey: ByteArray,
    val isSelected: Boolean
) {

    companion object {
        /**
         * Each call returns a new instance with null id, empty strings, zero-length keys,
         * unselected.
         */
        fun empty(): VehicleModel {
            return VehicleModel(
                id = null,
                vehicleName = "",
                ds4Name = "",
                ds4MacAddress = "",
                ccmName = "",
                ccmMacAddress = "",
                authKey = ByteArray(0),
                sessionKey = ByteArray(0),
                isSelected = false
            )
        }
    }
}
