package com.ixsafen.voxxware.ble.protocol.d2d;

/**
 * Each message kind supplies its one-byte id and its byte count.
 */
public interface D2DMessageType {

    byte getId ();

    int getMessageByteCount();
}
