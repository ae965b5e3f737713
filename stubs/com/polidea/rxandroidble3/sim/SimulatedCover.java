package com.polidea.rxandroidble3.sim;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Simulated slide (tonneau cover) peripheral "DEIP-xxxx" of the RxAndroidBle stand-in. It advertises the
 * installer bit ([7] = 0x80), the slide-data kind ([8] = 0x01) and its position ([9]: 0 fully open .. 100 fully
 * closed, 255 not calibrated), answers PING and GENERAL_INFO as type CCM and ignores BLE_DONE. The module drives
 * it: after moveTo the position changes by STEP every advertising interval until it reaches the target.
 */
public class SimulatedCover extends SimulatedPeripheral {
    public static final int FULLY_OPEN = 0;
    public static final int FULLY_CLOSED = 100;
    public static final int STEP = 5;

    private volatile int position = FULLY_CLOSED;
    private Disposable motion;

    public SimulatedCover(String macAddress, String name) { super(macAddress, name); }

    public int getPosition() { return position; }

    /** Stops any movement and puts the cover at this position. */
    public synchronized void setPosition(int position) {
        stop();
        this.position = position;
    }

    public synchronized boolean isMoving() { return motion != null; }

    public synchronized void moveTo(int target) {
        stop();
        motion = Observable.interval(SimulatedDevices.ADVERTISING_INTERVAL_MS, TimeUnit.MILLISECONDS).subscribe(tick -> step(target));
    }

    public synchronized void stop() {
        if (motion != null) motion.dispose();
        motion = null;
    }

    private synchronized void step(int target) {
        position += Math.max(-STEP, Math.min(STEP, target - position));
        if (position == target) stop();
    }

    @Override
    protected byte[] advertisedData() { return new byte[] {SimulatedModule.CONFIG_INSTALLER, 0x01, (byte) position}; }

    @Override
    protected String deviceType() { return "CCM"; }
}
