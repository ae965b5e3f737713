package com.polidea.rxandroidble3.scan;

/** Stand-in for RxAndroidBle's com.polidea.rxandroidble3.scan.ScanRecord (not served by any registry): raw advertisement bytes. */
public class ScanRecord {
    private final byte[] bytes;

    public ScanRecord(byte[] bytes) { this.bytes = bytes; }
    public byte[] getBytes() { return bytes; }
}
