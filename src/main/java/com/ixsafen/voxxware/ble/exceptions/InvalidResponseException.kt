/*
 * Packet exception whose content is the given message, plus any packet data assigned afterwards.
 */
package com.ixsafen.voxxware.ble.exceptions

class InvalidResponseException : PacketException {

    constructor(message : String) : super(message)

}
