package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.utility.Delay
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Handles sending Packets to NGMM devices
 */
object NgmmPacketWriter {

    /**
     * Writes an [XklPacket] to the control characteristic.
     *
     * @param bytes the byte array representation of an [XklPacket].
     */
    fun write(connection: RxBleConnection, bytes: ByteArray): XklPacket {
        Timber.d("BLE write ")
        return write(connection, NgmmCharacteristics.CONTROL_TO, bytes, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT)
    }

    /**
     * A null connection fails here with a NullPointerException from the !! below rather than
     * returning an error Single.
     */
    fun write_2(connection: RxBleConnection?, bytes: ByteArray): Single<ByteArray> {
        // Nothing is written until the returned Single is subscribed; it emits the bytes written
        // to the control characteristic.
        return writeSmall(connection!!, NgmmCharacteristics.CONTROL_TO, bytes, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT)
    }

    /**
     * Same null rule as write_2: a null connection throws at call time instead of reaching the
     * stream.
     */
    fun writeS(connection: RxBleConnection?, bytes: ByteArray): Observable<ByteArray> {
        Timber.d("BLE write ")
        return writeC(connection!!, NgmmCharacteristics.CONTROL_TO, bytes, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT)
    }

    // The given characteristic is ignored; the control characteristic is always used
    fun write(connection: RxBleConnection, characteristic: UUID, bytes: ByteArray): XklPacket {
        return write(connection, NgmmCharacteristics.CONTROL_TO, bytes, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT)
    }

    /**
     * Writes an [XklPacket] to the control characteristic.
     *
     * @param bytes the byte array representation of an [XklPacket].
     * @return the bytes written, once the write is done.
     */
    fun write(
        connection: RxBleConnection, characteristic: UUID,
        bytes: ByteArray, delay: Long, delayUnit: TimeUnit?
    ): XklPacket {
        return XklPacket(writeSmall(connection, NgmmCharacteristics.CONTROL_TO, bytes, delay, delayUnit).blockingGet())
    }

    fun writeC(
        connection: RxBleConnection, characteristic: UUID,
        bytes: ByteArray, delay: Long, delayUnit: TimeUnit?): Observable<ByteArray> {
        Timber.d("BLE write Completable")
        // toObservable turns the single write result into one emission followed by completion.
        return connection.writeCharacteristic(characteristic, bytes).toObservable()
    }

    fun writeSmall(
        connection: RxBleConnection, characteristic: UUID,
        bytes: ByteArray, delay: Long, delayUnit: TimeUnit?
    ): Single<ByteArray> {
        // The write runs per subscription, so subscribing twice sends the bytes twice.
        val ret = connection.writeCharacteristic(characteristic, bytes)
        return ret
    }
}
