/*
 * Open base for packet errors, where packetData is mutable and stays null until a thrower assigns
 * it.
 */
package com.ixsafen.voxxware.ble.exceptions

open class PacketException(message:String) : Exception(message)  {

    var packetData : ByteArray? = null

}
