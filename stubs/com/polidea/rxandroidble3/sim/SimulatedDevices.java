package com.polidea.rxandroidble3.sim;

import com.polidea.rxandroidble3.RxBleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Simulation side of the RxAndroidBle stand-in (no counterpart in the library): the process-wide set of
 * peripherals on the air, which RxBleClient scans and connects to, and the one RxBleDevice handle per address.
 * By default it holds the module "DEI-4A21", in pairing mode, and its cover "DEIP-4A21". Tests reach them
 * through get(), and reset() puts a fresh pair back.
 */
public final class SimulatedDevices {
    public static final long ADVERTISING_INTERVAL_MS = 200;
    public static final String MODULE_MAC = "C8:5C:A2:00:4A:21";
    public static final String MODULE_NAME = "DEI-4A21";
    public static final String COVER_MAC = "C8:5C:A2:01:4A:21";
    public static final String COVER_NAME = "DEIP-4A21";

    private static final SimulatedDevices INSTANCE = new SimulatedDevices();

    private final Map<String, SimulatedPeripheral> onAir = new LinkedHashMap<>();
    private final Map<String, RxBleDevice> handles = new HashMap<>();
    private SimulatedModule module;

    private SimulatedDevices() { reset(); }

    public static SimulatedDevices get() { return INSTANCE; }

    /** Drops every link, stops the old cover and puts a new default module and cover on the air. */
    public void reset() {
        List<SimulatedPeripheral> old;
        synchronized (this) {
            old = new ArrayList<>(onAir.values());
            onAir.clear();
            module = new SimulatedModule(MODULE_MAC, MODULE_NAME, new SimulatedCover(COVER_MAC, COVER_NAME));
            add(module);
            add(module.getCover());
        }
        for (SimulatedPeripheral peripheral : old) {
            peripheral.dropLink();
            if (peripheral instanceof SimulatedCover) ((SimulatedCover) peripheral).stop();
        }
    }

    public synchronized SimulatedModule getModule() { return module; }
    public synchronized SimulatedCover getCover() { return module.getCover(); }

    public synchronized void add(SimulatedPeripheral peripheral) { onAir.put(peripheral.getMacAddress(), peripheral); }

    /** Takes the peripheral off the air, dropping its link. */
    public void remove(String macAddress) {
        SimulatedPeripheral peripheral;
        synchronized (this) {
            peripheral = onAir.remove(macAddress);
        }
        if (peripheral != null) peripheral.dropLink();
    }

    public synchronized List<SimulatedPeripheral> onAir() { return new ArrayList<>(onAir.values()); }
    public synchronized SimulatedPeripheral find(String macAddress) { return onAir.get(macAddress); }
    public synchronized RxBleDevice device(String macAddress) { return handles.computeIfAbsent(macAddress, RxBleDevice::new); }
}
