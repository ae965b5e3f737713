/*
 * Packet exception for an unrecognised command type value, kept as either an Int or a String;
 * whichever constructor runs, the other field stays null.
 */
package com.ixsafen.voxxware.ble.exceptions

class InvalidPacketTypeException : PacketException {

    /**
     * For example, 7 gives the message "Invalid CommandType Type (7)".
     */
    constructor(intValue:Int) : super("Invalid CommandType Type ($intValue)") {
        this.intValue = intValue
    }

    constructor(strValue:String) : super("Invalid CommandType Type ($strValue)") {
        this.stringValue = strValue
    }

    var intValue: Int? = null
    var stringValue: String? = null

}
