package com.polidea.rxandroidble3.scan;

import java.util.regex.Pattern;

/**
 * Stand-in for RxAndroidBle's com.polidea.rxandroidble3.scan.ScanFilter (not served by any registry): exact
 * device name and/or address; an unset criterion matches any device. Like Android's
 * BluetoothAdapter.checkBluetoothAddress, an address must be upper-case "AA:BB:CC:DD:EE:FF".
 */
public class ScanFilter {
    private static final Pattern ADDRESS = Pattern.compile("([0-9A-F]{2}:){5}[0-9A-F]{2}");

    private final String deviceName;
    private final String deviceAddress;

    private ScanFilter(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    public boolean matches(String name, String macAddress) {
        return (deviceName == null || deviceName.equals(name)) && (deviceAddress == null || deviceAddress.equals(macAddress));
    }

    public static final class Builder {
        private String deviceName;
        private String deviceAddress;

        public Builder setDeviceName(String deviceName) { this.deviceName = deviceName; return this; }
        public Builder setDeviceAddress(String deviceAddress) {
            if (deviceAddress != null && !ADDRESS.matcher(deviceAddress).matches()) {
                throw new IllegalArgumentException("invalid device address " + deviceAddress);
            }
            this.deviceAddress = deviceAddress;
            return this;
        }

        public ScanFilter build() { return new ScanFilter(deviceName, deviceAddress); }
    }
}
