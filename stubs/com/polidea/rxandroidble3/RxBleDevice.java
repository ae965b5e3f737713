package com.polidea.rxandroidble3;

import androidx.annotation.Nullable;

import com.polidea.rxandroidble3.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble3.exceptions.BleAlreadyConnectedException;
import com.polidea.rxandroidble3.exceptions.BleGattException;
import com.polidea.rxandroidble3.exceptions.BleGattOperationType;
import com.polidea.rxandroidble3.sim.SimulatedDevices;
import com.polidea.rxandroidble3.sim.SimulatedPeripheral;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Stand-in for RxAndroidBle's com.polidea.rxandroidble3.RxBleDevice (not served by any registry): the handle for
 * one MAC address, one per address (SimulatedDevices.device). Connecting links it to the simulated peripheral
 * advertising that address.
 */
public class RxBleDevice {
    private final String macAddress;
    private final BehaviorSubject<RxBleConnectionState> state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED);

    public RxBleDevice(String macAddress) { this.macAddress = macAddress; }
    public String getMacAddress() { return macAddress; }

    /** The advertised name, or null while no peripheral with this address is on the air. */
    @Nullable
    public String getName() {
        SimulatedPeripheral peripheral = SimulatedDevices.get().find(macAddress);
        return peripheral == null ? null : peripheral.getName();
    }

    public RxBleConnectionState getConnectionState() { return state.getValue(); }

    /** Like the library (since 1.4), only changes are emitted, not the current state. */
    public Observable<RxBleConnectionState> observeConnectionStateChanges() { return state.distinctUntilChanged().skip(1); }

    synchronized void setConnectionState(RxBleConnectionState newState) { state.onNext(newState); }

    /**
     * Emits one connection and never completes. Disposing it drops the link (DISCONNECTED at once); if the
     * peripheral drops it, the Observable fails with BleDisconnectedException. With no such peripheral on the
     * air it fails like a direct connect that times out: GATT status 133 on CONNECTION_STATE.
     */
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        return Observable.create(emitter -> {
            RxBleConnection connection;
            synchronized (this) {
                SimulatedPeripheral peripheral = SimulatedDevices.get().find(macAddress);
                if (getConnectionState() != RxBleConnectionState.DISCONNECTED) {
                    emitter.onError(new BleAlreadyConnectedException(macAddress));
                    return;
                } else if (peripheral == null) {
                    emitter.onError(new BleGattException(macAddress, 133, BleGattOperationType.CONNECTION_STATE));
                    return;
                }
                setConnectionState(RxBleConnectionState.CONNECTING);
                connection = new RxBleConnection(this, peripheral, emitter::tryOnError);
                peripheral.attach(connection);
                setConnectionState(RxBleConnectionState.CONNECTED);
            }
            emitter.setCancellable(() -> connection.close(null));
            emitter.onNext(connection);
        });
    }
}
