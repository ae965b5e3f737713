package com.polidea.rxandroidble3;

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble3.sim.SimulatedPeripheral;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Stand-in for RxAndroidBle's com.polidea.rxandroidble3.RxBleConnection (not served by any registry): one live
 * link to a simulated peripheral. Reads are answered by the peripheral; writes reach it right after the write
 * succeeded; its notifications arrive in order on a computation worker of this link, a few ms later.
 * After the link drops, every operation fails with BleDisconnectedException.
 */
public class RxBleConnection {
    public enum RxBleConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DISCONNECTING }

    private final RxBleDevice device;
    private final SimulatedPeripheral peripheral;
    private final Consumer<Throwable> onRemoteDrop;
    private final Scheduler.Worker worker = Schedulers.computation().createWorker();
    private final Map<UUID, PublishSubject<byte[]>> notifications = new ConcurrentHashMap<>();
    private final CompletableSubject closed = CompletableSubject.create();
    private volatile boolean alive = true;

    RxBleConnection(RxBleDevice device, SimulatedPeripheral peripheral, Consumer<Throwable> onRemoteDrop) {
        this.device = device;
        this.peripheral = peripheral;
        this.onRemoteDrop = onRemoteDrop;
    }

    public int getMtu() { return 23; }

    /** A peripheral that gives no answer leaves the read pending until the link drops. */
    public Single<byte[]> readCharacteristic(UUID uuid) {
        return Single.defer(() -> {
            byte[] value = alive ? peripheral.read(uuid) : null;
            return value != null ? Single.just(value) : closed.andThen(Single.error(disconnected()));
        });
    }

    /** Succeeds with the bytes written. */
    public Single<byte[]> writeCharacteristic(UUID uuid, byte[] data) {
        byte[] value = data.clone();
        return Single.defer(() -> alive ? Single.just(value) : Single.<byte[]>error(disconnected()))
                .doAfterSuccess(written -> peripheral.write(uuid, written));
    }

    /** Emits the notification stream at once and never completes; the stream ends by disposal or link loss. */
    public Observable<Observable<byte[]>> setupNotification(UUID uuid) {
        return Observable.defer(() -> alive
                ? Observable.just(notifications.computeIfAbsent(uuid, key -> PublishSubject.create()).hide())
                        .concatWith(Observable.never())
                : Observable.error(disconnected()));
    }

    /** Writes the bytes in batches of at most maxBatchSize, then emits them all once and completes. */
    public LongWriteOperationBuilder createNewLongWriteBuilder() { return new LongWriteOperationBuilder(); }

    public class LongWriteOperationBuilder {
        private UUID uuid;
        private int maxBatchSize = 20;
        private byte[] bytes = new byte[0];

        public LongWriteOperationBuilder setCharacteristicUuid(UUID uuid) { this.uuid = uuid; return this; }
        public LongWriteOperationBuilder setMaxBatchSize(int maxBatchSize) { this.maxBatchSize = maxBatchSize; return this; }
        public LongWriteOperationBuilder setBytes(byte[] bytes) { this.bytes = bytes.clone(); return this; }

        public Observable<byte[]> build() {
            UUID target = uuid;
            byte[] value = bytes;
            int batch = maxBatchSize;
            return Observable.defer(() -> alive ? Observable.just(value) : Observable.<byte[]>error(disconnected()))
                    .doAfterNext(written -> {
                        for (int i = 0; i < written.length; i += batch) {
                            peripheral.write(target, Arrays.copyOfRange(written, i, Math.min(written.length, i + batch)));
                        }
                    });
        }
    }

    /** Simulation hook: the peripheral sends one notification on this link. */
    public void deliverNotification(UUID uuid, byte[] value) {
        worker.schedule(() -> {
            PublishSubject<byte[]> subject = notifications.get(uuid);
            if (alive && subject != null) subject.onNext(value);
        }, 10, TimeUnit.MILLISECONDS);
    }

    /** Simulation hook: the peripheral drops the link; establishConnection fails with BleDisconnectedException. */
    public void dropFromPeripheral() { close(disconnected()); }

    /** Ends the link (remoteCause null: the app disposed its connection). */
    void close(Throwable remoteCause) {
        synchronized (this) {
            if (!alive) return;
            alive = false;
        }
        worker.dispose();
        peripheral.detach(this);
        device.setConnectionState(RxBleConnectionState.DISCONNECTED);
        notifications.values().forEach(subject -> subject.onError(disconnected()));
        closed.onComplete();
        if (remoteCause != null) onRemoteDrop.accept(remoteCause);
    }

    private BleDisconnectedException disconnected() { return new BleDisconnectedException(device.getMacAddress()); }
}
