package com.ixsafen.voxxware.ble.protocol

import timber.log.Timber

/**
 * Abstracts the way to represent a payload independent of the mechanics of a [XklPacket].
 */
class Payload {
    var data: MutableList<Byte> = mutableListOf()
    private var lastPacketByte: Byte? = null

    /**
     * True once the accumulated data ends with an end-of-packet byte that is not escaped.
     */
    var isEndOfPacket: Boolean = false
        private set

    /**
     * Returns a copy of payload byte array.
     */
    fun toByteArray(): ByteArray = data.toByteArray()

    /**
     * Appends the given bytes to the accumulated payload data.
     * The @param bytes is data that is included in XKL Payload
     */
    fun addData(bytes: ByteArray){
        Timber.d("addData byteCount: ${bytes.size} isEndOfPacket? $isEndOfPacket")
        // Once a packet has ended, later chunks are dropped until clear() is called. Empty chunks
        // change nothing.
        if (bytes.isEmpty() || isEndOfPacket)
            return

        //Start of packet, add to data
        if (bytes.first() == 0xAA.toByte()) {
            //Packets may be broken up because of MTU limitations
            //If the size of the packet > MTU size, then the packet must be broken up in the
            //bus
            //All we need to do is gather the data from the packets
            if (lastPacketByte != null) {
                //A start byte that follows an escape byte is data, otherwise a new packet begins
                if (lastPacketByte != 0xCC.toByte())
                    // A chunk that starts with 0xAA after any byte other than 0xCC discards the
                    // partial packet and starts over.
                    clear()
            } else { //New packet
                clear()
            }
        }

        //Packet is in progress
        data.addAll(bytes.toList()) //May be broken up
        // The last accumulated byte is kept so that an escape at the end of one chunk still
        // applies to the next chunk.
        lastPacketByte = data[data.size-1]
        val isEscapeByteDetected = (if (data.size >= 2) data[data.size - 2] else null) == 0xCC.toByte()
        val isDoubleEscapeByteDetected = data.size >= 3 && data[data.size - 3] == 0xCC.toByte()
        val isEndByteDetected = lastPacketByte == 0xBB.toByte()

        // 0xBB ends the packet unless a single 0xCC precedes it. For example, ...CC BB keeps
        // reading, while ...CC CC BB ends because the escape is itself escaped.
        isEndOfPacket = isEndByteDetected && (!isEscapeByteDetected || (isEscapeByteDetected && isDoubleEscapeByteDetected))

        Timber.d("addData: Data Added -> isEndOfPacket: $isEndOfPacket)")
    }

    /**
     * Clear the data associated to this packet and reset properties
     */
    fun clear() {
        isEndOfPacket = false
        lastPacketByte = null
        data.clear()
    }
}
