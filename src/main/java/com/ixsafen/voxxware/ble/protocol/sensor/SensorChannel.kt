/*
 * Holds one sensor channel's id, name and factory report mode in mutable fields, along with a
 * reported value that plays no part in equality or hashing.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

/**
 * This class represents a channel associated with a sensor [ShockSensor].
 * Two channels are equal when their id, name and factory report mode match.
 */
class SensorChannel {

    var id: Byte = 0

    var name: String? = null

    var factoryReportMode: SensorReportMode? = null

    /**
     * Not compared in equals or hashed, so two channels that differ only in value are equal and
     * land in the same hash bucket.
     */
    var value: Int = 0

    constructor()

    constructor(id: Byte, name: String?, factoryReportMode: SensorReportMode?) {
        this.id = id
        this.name = name
        this.factoryReportMode = factoryReportMode
    }

    override fun toString(): String {
        // Requires factoryReportMode to be set, because the !! throws NullPointerException when it
        // is null.
        return String.format(
            "%s (Id 0x%s, Factory Report Mode 0x%s)", name,
            Bytes.byteToHex(id), Bytes.byteToHex(factoryReportMode!!.value)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SensorChannel

        if (id != other.id) return false
        if (name != other.name) return false
        if (factoryReportMode != other.factoryReportMode) return false

        return true
    }

    override fun hashCode(): Int {
        // Concatenates the same three fields that equals compares, so equal channels give equal
        // hashes. A null name or mode is rendered as the text null.
        var buffer = ""
        buffer += "$id"
        buffer += "$name"
        buffer += "$factoryReportMode"

        return buffer.hashCode()
    }
}
