/*
 * Unlike the library's ScanResult, it has no timestamp or callback type.
 */
package com.polidea.rxandroidble3.scan;

import com.polidea.rxandroidble3.RxBleDevice;

/** Stand-in for RxAndroidBle's com.polidea.rxandroidble3.scan.ScanResult (not served by any registry): one received advertisement. */
public class ScanResult {
    private final RxBleDevice bleDevice;
    private final int rssi;
    private final ScanRecord scanRecord;

    public ScanResult(RxBleDevice bleDevice, int rssi, ScanRecord scanRecord) {
        this.bleDevice = bleDevice;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public RxBleDevice getBleDevice() { return bleDevice; }
    public int getRssi() { return rssi; }
    public ScanRecord getScanRecord() { return scanRecord; }
}
