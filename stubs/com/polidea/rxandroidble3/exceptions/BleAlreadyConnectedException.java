package com.polidea.rxandroidble3.exceptions;

/**
 * Stand-in for RxAndroidBle's com.polidea.rxandroidble3.exceptions.BleAlreadyConnectedException (not served by
 * any registry): establishConnection while a connection is held. The app looks for "Already connected".
 */
public class BleAlreadyConnectedException extends RuntimeException {
    public BleAlreadyConnectedException(String macAddress) {
        super("Already connected to device with MAC address " + macAddress);
    }
}
