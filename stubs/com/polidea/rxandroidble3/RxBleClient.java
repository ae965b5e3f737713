package com.polidea.rxandroidble3;

import android.content.Context;

import com.polidea.rxandroidble3.scan.ScanFilter;
import com.polidea.rxandroidble3.scan.ScanRecord;
import com.polidea.rxandroidble3.scan.ScanResult;
import com.polidea.rxandroidble3.scan.ScanSettings;
import com.polidea.rxandroidble3.sim.SimulatedDevices;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for RxAndroidBle's com.polidea.rxandroidble3.RxBleClient (not served by any registry). There is no
 * radio: the client works over the process-wide set of simulated peripherals (SimulatedDevices), which by
 * default holds one vehicle module and its cover.
 */
public class RxBleClient {
    private final SimulatedDevices devices;

    protected RxBleClient(SimulatedDevices devices) { this.devices = devices; }

    public static RxBleClient create(Context context) { return new RxBleClient(SimulatedDevices.get()); }

    /** The same handle for every call with this address, whether or not a device advertises it. */
    public RxBleDevice getBleDevice(String macAddress) { return devices.device(macAddress); }

    /**
     * Cold and endless: from subscription on, every advertising interval, one result per peripheral on the air
     * that matches any of the filters (all of them when none is given), with its current advertisement.
     */
    public Observable<ScanResult> scanBleDevices(ScanSettings settings, ScanFilter... filters) {
        List<ScanFilter> filterList = Arrays.asList(filters);
        return Observable.interval(0, SimulatedDevices.ADVERTISING_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .concatMapIterable(tick -> devices.onAir())
                .filter(peripheral -> filterList.isEmpty() || filterList.stream()
                        .anyMatch(filter -> filter.matches(peripheral.getName(), peripheral.getMacAddress())))
                .map(peripheral -> new ScanResult(devices.device(peripheral.getMacAddress()), peripheral.getRssi(),
                        new ScanRecord(peripheral.getAdvertisement())));
    }
}
