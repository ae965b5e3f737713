package com.polidea.rxandroidble3.exceptions;

/** Stand-in for RxAndroidBle's com.polidea.rxandroidble3.exceptions.BleGattOperationType (not served by any registry). */
public enum BleGattOperationType { CONNECTION_STATE, CHARACTERISTIC_READ, CHARACTERISTIC_WRITE }
