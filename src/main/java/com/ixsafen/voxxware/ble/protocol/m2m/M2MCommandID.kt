package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

/**
 * Several entries share one id, so an id alone cannot tell those entries apart.
 */
enum class M2MCommandID (val id: Byte){
    // Bulk read events
    BULK_READ_EVENT1            (0x82.toByte()),
    BULK_READ_EVENT2            (0x82.toByte()),
    BULK_READ_EVENT3            (0x82.toByte()),
    BULK_READ_EVENT4            (0x82.toByte()),
    BULK_READ_EVENT5            (0x82.toByte()),
    BULK_READ_EVENT6            (0x82.toByte()),

    // Get tag events
    GET_READABLE_TAGS           (0x84.toByte()),
    GET_TAGS_EVENT1             (0x84.toByte()),
    GET_TAGS_EVENT2             (0x84.toByte()),
    GET_TAGS_EVENT3             (0x84.toByte()),
    GET_TAGS_EVENT4             (0x84.toByte()),
    GET_TAGS_EVENT5             (0x84.toByte()),
    GET_TAGS_EVENT6             (0x84.toByte()),

    GET_WRITABLE_TAGS           (0x86.toByte()),
    GET_NAMES                   (0x88.toByte()),

    // Parse failure
    UNKNOWN                     (-0x1);

    companion object {
        /**
         * Gets an enum instance with the specified command id.
         * @param id The command id to match.
         * @return an enum instance.
         */
        fun fromId(id: Byte): M2MCommandID {
            // The scan runs in declaration order, so 0x82 always maps to BULK_READ_EVENT1 and 0x84
            // to GET_READABLE_TAGS, never to their duplicates.
            for (commandID in M2MCommandID.values()) {
                if (commandID.id == id)
                    return commandID
            }
            // Reached only when no entry matches; 0xFF matches UNKNOWN in the loop.
            return UNKNOWN
        }
    }

    override fun toString(): String = String.format("%s (0x%s)", this.name, Bytes.byteToHex(this.id))
}
