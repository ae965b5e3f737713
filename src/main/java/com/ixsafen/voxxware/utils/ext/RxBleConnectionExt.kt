/*
 * Adds read and write helpers to an RxAndroidBle connection; a read returns the raw characteristic
 * bytes, and a write picks a single request or a batched long write by payload size.
 */
package com.ixsafen.voxxware.utils.ext

import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Single
import java.util.UUID

fun RxBleConnection.readCharacteristicPacketData(
    characteristicUuid: UUID
): Single<ByteArray> = readCharacteristic(characteristicUuid)

fun RxBleConnection.writeCharacteristicDataPacket(characteristicUuid: UUID, data: ByteArray): Single<ByteArray> {
    // Exactly 20 bytes still goes in one write, while a 45-byte payload goes in batches of 20, 20
    // and 5 bytes.
    return if (data.size <= 20) {
        writeCharacteristic(characteristicUuid, data)
    } else {
        // Payloads above 20 bytes are sent in batches and the written chunks are joined back together
        createNewLongWriteBuilder()
            .setCharacteristicUuid(characteristicUuid)
            .setBytes(data)
            .setMaxBatchSize(20)
            .build()
            .scan { t1, t2 -> t1.plus(t2) }
            .lastOrError()
    }
}
