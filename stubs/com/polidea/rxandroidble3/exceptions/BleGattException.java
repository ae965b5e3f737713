package com.polidea.rxandroidble3.exceptions;

/**
 * Stand-in for RxAndroidBle's com.polidea.rxandroidble3.exceptions.BleGattException (not served by any registry):
 * a GATT operation ended with an error status (133 is Android's generic GATT_ERROR).
 */
public class BleGattException extends RuntimeException {
    private final int status;
    private final BleGattOperationType bleGattOperationType;

    public BleGattException(String macAddress, int status, BleGattOperationType bleGattOperationType) {
        super("GATT exception from MAC address " + macAddress + ", status " + status + ", type " + bleGattOperationType);
        this.status = status;
        this.bleGattOperationType = bleGattOperationType;
    }

    public int getStatus() { return status; }
    public BleGattOperationType getBleGattOperationType() { return bleGattOperationType; }
}
