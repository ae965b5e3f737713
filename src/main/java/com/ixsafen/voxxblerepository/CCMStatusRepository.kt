/*
 * Decodes one device's BLE advertisements into slide-door CCM statuses and refines a status stream
 * into direction-aware statuses. monitorRawStatus maps scan records to statuses. monitorStatus
 * folds consecutive statuses with scan, carrying the status, a repeat counter and a direction in
 * MonitorStatusData. getStatus runs monitorStatus with no starting operation and keeps its last
 * result.
 */
package com.ixsafen.voxxblerepository

import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.enumerators.CCMOperation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class CCMStatusRepository(
    private val rxBleClient: RxBleClient
): ICCMStatusRepository {
    override fun getStatus(statusObservable: Observable<CCMStatus>): Single<CCMStatus> {
        // Ends after seven refined statuses or when the source completes, emitting the last one;
        // if nothing passes the filters, the Single fails with NoSuchElementException.
        return monitorStatus(statusObservable, null).take(7).lastOrError()
    }

    override fun monitorRawStatus(deviceMacAddress: String, timeoutInSeconds: Long): Observable<CCMStatus> {
        val bluetoothDeviceSearch = BluetoothDeviceSearch(rxBleClient)
        bluetoothDeviceSearch.connectivityStatusFilter = BluetoothDeviceSearch.DeviceConnectivityStatus.ALL
        // A scan record shorter than ten bytes makes the indexing below throw, which ends the
        // stream with an error.
        return bluetoothDeviceSearch
            .scanAll(timeoutInSeconds, macAddresses = listOf(deviceMacAddress))
            .subscribeOn(Schedulers.computation())
            .map {
                // Low nibble of byte 8 flags CCM data; byte 9 holds the slide position
                val ccmStatus = it.scanRecordBytes[8].toInt() and 0x0F
                if(ccmStatus == 1) {
                    // The byte is signed, so toInt gives -128..127: raw 0xFF arrives as -1, and
                    // 101..127 or any negative other than -1 falls to Invalid.
                    val slideStatus = it.scanRecordBytes[9].toInt()
                    when(slideStatus) {
                        255, -1 -> CCMStatus.MissingCalibration
                        0 -> CCMStatus.FullyOpened
                        100 -> CCMStatus.FullyClosed
                        in 1..99 -> CCMStatus.Progress(slideStatus, null)
                        else -> CCMStatus.Invalid(slideStatus)
                    }
                } else CCMStatus.Unknown
            }
    }

    override fun monitorStatus(statusObservable: Observable<CCMStatus>, ccmOperation: CCMOperation?): Observable<CCMStatus> {
        return statusObservable
            .map { MonitorStatusData(it, 0, ccmOperation) }
            // Derives the movement direction from progress changes and turns a stalled progress into a partial status
            .scan { t1, t2 ->
                val (previousStatus, _, previousOperation) = t1
                val (currentStatus) = t2

                // scan passes the first item through unseeded. A rising reading moves toward 100
                // (FullyClosed), so it means closing: 40 then 45 gives CLOSE.
                if(previousStatus is CCMStatus.Progress &&
                    currentStatus is CCMStatus.Progress &&
                    previousStatus.progress != currentStatus.progress
                ) {
                    val operation = if(currentStatus.progress > previousStatus.progress) CCMOperation.CLOSE
                    else CCMOperation.OPEN

                    return@scan MonitorStatusData(currentStatus, 0, operation)
                }

                if(previousStatus is CCMStatus.Progress &&
                    currentStatus is CCMStatus.Progress &&
                    previousStatus.progress == currentStatus.progress) {
                    // With a limit of 7, the ninth equal Progress in a row (counter 8) becomes
                    // Partial, with the counter reset and the direction kept.
                    val counter = t1.counter + 1
                    if(counter > MAX_ALLOWED_EQUAL_STATUS_COUNTER) {
                        return@scan MonitorStatusData(CCMStatus.Partial(currentStatus.progress), 0, previousOperation)
                    } else {
                        return@scan MonitorStatusData(currentStatus, counter, previousOperation)
                    }
                }

                if(previousStatus is CCMStatus.Partial &&
                    currentStatus is CCMStatus.Progress &&
                    previousStatus.progress == currentStatus.progress) {
                    // Returning t1 re-emits the same Partial for each further equal reading.
                    return@scan t1
                }

                if(previousStatus is CCMStatus.Partial &&
                    currentStatus is CCMStatus.Progress &&
                    previousStatus.progress != currentStatus.progress) {
                    val operation = if(currentStatus.progress > previousStatus.progress) CCMOperation.CLOSE
                    else CCMOperation.OPEN
                    return@scan MonitorStatusData(currentStatus, 0, operation)
                }

                // For any other pair, the new item passes through with counter 0 and the operation
                // given to monitorStatus.
                t2
            }
            .filter { it.internalCcmStatus !is CCMStatus.Unknown }
            .filter { it.internalCcmStatus is CCMStatus.Progress && it.operation != null || it.internalCcmStatus !is CCMStatus.Progress }
            .map { if(it.internalCcmStatus is CCMStatus.Progress) it.internalCcmStatus.copy(operation = it.operation ?: CCMOperation.CLOSE) else it.internalCcmStatus }
    }

    private data class MonitorStatusData(
        val internalCcmStatus: CCMStatus,
        val counter: Int,
        val operation: CCMOperation?
    )

    companion object {
        /**
         * The counter must exceed this value, so a Progress becomes Partial only after eight
         * repeats following the first reading.
         */
        private const val MAX_ALLOWED_EQUAL_STATUS_COUNTER = 7
    }
}
