/*
 * Gives names to the M2M event ids 0 through 7, with UNKNOWN (-1) as the parse-failure value. Both
 * lookups scan values() in declaration order and return the first matching id. The companion
 * lookup falls back to UNKNOWN.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

enum class M2MEventID (val id: Byte) {
    EVENT0  (0x0),
    EVENT1  (0x1),
    EVENT2  (0x2),
    EVENT3  (0x3),
    EVENT4  (0x4),
    EVENT5  (0x5),
    EVENT6  (0x6),
    EVENT7  (0x7),
    UNKNOWN (-0x1);

    companion object {
        /**
         * Gets an enum instance with the specified event id.
         * @param id The event id to match.
         * @return an enum instance.
         */
        fun fromId(id: Byte): M2MEventID {
            for (commandID in M2MEventID.values()) {
                if (commandID.id == id)
                    return commandID
            }

            return UNKNOWN
        }
    }

    /**
     * This lookup is called on an instance but never reads it. It returns null instead of UNKNOWN
     * when nothing matches. An id of -1 still yields UNKNOWN.
     */
    fun fromId(id: Byte): M2MEventID? {
        for(instance: M2MEventID in M2MEventID.values()) {
            if (id == instance.id) {
                return instance
            }
        }
        return null
    }

    fun isByteSet(): Boolean {
        return Bytes.isBitSet(id, 0)
    }

    override fun toString(): String = String.format("%s (0x%s)", this.name, Bytes.byteToHex(this.id))


}
