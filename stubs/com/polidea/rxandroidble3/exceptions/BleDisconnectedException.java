package com.polidea.rxandroidble3.exceptions;

/**
 * Stand-in for RxAndroidBle's com.polidea.rxandroidble3.exceptions.BleDisconnectedException (not served by any
 * registry): the link dropped, or an operation ran on a link that is gone.
 */
public class BleDisconnectedException extends RuntimeException {
    public BleDisconnectedException(String macAddress) {
        super("Disconnected from MAC='" + macAddress + "'");
    }
}
