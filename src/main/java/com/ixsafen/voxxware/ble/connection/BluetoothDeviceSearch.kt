/*
 * Runs BLE scans through RxBleClient and caps how many run at once with a queue shared by the
 * whole process in the companion object. scanAll builds the platform scan filters and settings,
 * and queues a random id through addSearch once it subscribes. It starts the real scan only when
 * scanAvailableSubject emits that id, then filters results by connectivity status and name, maps
 * them to DeviceSearchResult and applies a timeout. releaseSearch frees a slot, either when called
 * directly or through autoReleaseScanCounterObservable 30 seconds after a search starts, and hands
 * the slot to the oldest waiting id. startScan wraps scanAll and drops repeated MAC addresses.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.scan.ScanFilter
import com.polidea.rxandroidble3.scan.ScanResult
import com.polidea.rxandroidble3.scan.ScanSettings
import com.polidea.rxandroidble3.scan.ScanSettings.CALLBACK_TYPE_ALL_MATCHES
import com.polidea.rxandroidble3.scan.ScanSettings.CALLBACK_TYPE_FIRST_MATCH
import com.polidea.rxandroidble3.scan.ScanSettings.SCAN_MODE_BALANCED
import com.polidea.rxandroidble3.scan.ScanSettings.SCAN_MODE_LOW_LATENCY
import com.ixsafen.voxxcore.util.extension.RxExtension.doAfterSubscribed
import com.ixsafen.voxxware.ble.commands.helpers.isInstallerAllowed
import com.ixsafen.voxxware.ble.commands.helpers.isPairingMode
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

class BluetoothDeviceSearch(private val bleClient: RxBleClient) {

    companion object {
        const val PH_BROADCAST_PREFIX = "DEIP"
        const val DEVICE_BROADCAST_PREFIX = "DEI-"

        const val NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE = 0x07

        private const val AUTO_RELEASE_DELAY_S = 30L

        /** Maximum number of scans allowed to run at the same time. */
        private const val MAX_SCAN_COUNT = 5

        /**
         * Carries the id of every search that gets a slot. Because a PublishSubject drops items
         * that have no observers, the delayed auto-release below acts only while something is
         * subscribed to autoReleaseScanCounterObservable.
         */
        private val autoReleaseScanCounterSubject = PublishSubject.create<UUID>()

        /**
         * Emits the id of each search allowed to start; every scanAll chain listens here and keeps
         * only its own id.
         */
        private val scanAvailableSubject = PublishSubject.create<UUID>()

        /**
         * share lets all pending scans listen through one upstream subscription, and hide keeps
         * callers from casting back to the subject and emitting.
         */
        private val scanAvailableObservable = scanAvailableSubject.share().hide()

        /**
         * Ids kept in arrival order: the first MAX_SCAN_COUNT entries are running and the rest are
         * waiting. An id leaves the list only through releaseSearch.
         */
        private var searchQueue = mutableListOf<UUID>()

        // Each started search is released automatically after the delay
        val autoReleaseScanCounterObservable: Observable<Unit> = autoReleaseScanCounterSubject
            .delay(AUTO_RELEASE_DELAY_S, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext { releaseSearch(it) }
            .map { }
            .share()

        /**
         * The size check runs after the id is appended, so the fifth id starts at once and the
         * sixth waits until a running one is released.
         */
        @Synchronized
        fun addSearch(searchId: UUID) {
            searchQueue.add(searchId)
            val queueSize = searchQueue.size
            Timber.d("Adding search to the queue - $searchId - Queue Size: $queueSize")
            if (searchQueue.size <= MAX_SCAN_COUNT) {
                Timber.d("Queue has available spots, starting searchId = $searchId")
                scanAvailableSubject.onNext(searchId)
                autoReleaseScanCounterSubject.onNext(searchId)
            }
        }

        @Synchronized
        fun releaseSearch(searchId: UUID) {
            Timber.d("Releasing searchId = $searchId")
            val index = searchQueue.indexOf(searchId)
            if (index < 0) {
                return
            }

            // Example: with 7 queued, releasing index 2 starts a search; releasing index 5 starts
            // none. With 5 or fewer queued, none is waiting, so nothing starts.
            val isBlockingSearchRemoved = searchQueue.size > MAX_SCAN_COUNT && index <= MAX_SCAN_COUNT - 1
            searchQueue.removeAt(index)
            if (isBlockingSearchRemoved) {
                // The freed slot goes to the oldest waiting id, which has now moved into the last
                // running position.
                val nextSearchId = searchQueue[MAX_SCAN_COUNT - 1]
                Timber.d("Starting searchId = $nextSearchId")
                scanAvailableSubject.onNext(nextSearchId)
                autoReleaseScanCounterSubject.onNext(nextSearchId)
            }
        }
    }

    enum class DeviceConnectivityStatus {
        ALL,
        INSTALLER,
        PAIRING,
        INSTALLER_PAIRING,
        NO_INSTALLER_NO_PAIRING
    }

    /**
     * Read again for every scan result, so changing it affects scans that are already running. The
     * default keeps devices that allow installer access or are in pairing mode.
     */
    var connectivityStatusFilter: DeviceConnectivityStatus = DeviceConnectivityStatus.INSTALLER_PAIRING

    /**
     * A null or blank name is always rejected, even with an empty filter. Otherwise the name
     * passes when it contains any entry, ignoring case, so "dei" matches "DEI-12".
     */
    private fun filterDeviceByName(filter: List<String>, deviceName: String?): Boolean {
        if (deviceName.isNullOrBlank()) {
            return false
        }

        return if (filter.isNotEmpty()) {
            filter.any { deviceName.contains(it, true) }
        } else {
            true
        }
    }

    private fun filterDeviceByConnectivityStatus(scanResult: ScanResult): Boolean =
        when(connectivityStatusFilter) {
            DeviceConnectivityStatus.ALL -> true
            DeviceConnectivityStatus.INSTALLER -> scanResult.isInstallerAllowed()
            DeviceConnectivityStatus.PAIRING -> scanResult.isPairingMode()
            DeviceConnectivityStatus.INSTALLER_PAIRING -> scanResult.isInstallerAllowed() || scanResult.isPairingMode()
            DeviceConnectivityStatus.NO_INSTALLER_NO_PAIRING -> !scanResult.isInstallerAllowed() && !scanResult.isPairingMode()
    }

    /**
     * A device without a name gets an empty string, so the result never holds null.
     */
    private fun createDeviceSearchResult(scanResult: ScanResult): DeviceSearchResult =
        DeviceSearchResult(
            scanResult.bleDevice.name ?: "",
            scanResult.bleDevice.macAddress,
            scanResult.isInstallerAllowed(),
            scanResult.isPairingMode(),
            scanResult.rssi,
            scanResult.scanRecord.bytes,
            scanResult.scanRecord,
            scanResult.bleDevice
        )

    fun startScan(
        timeoutInSeconds: Long = 120,
        deviceNames: List<String> = emptyList(),
        specificNames: List<String> = emptyList(),
        macAddresses: List<String> = emptyList(),
        isContinuousScanning: Boolean = true
    ): Observable<DeviceSearchResult> {
        // One set per startScan call, shared by every subscriber of the returned observable, so
        // only the first result from each MAC address is passed on.
        val scannedDevices = mutableSetOf<String>()
        return scanAll(
                timeoutInSeconds,
                deviceNames,
                specificNames,
                macAddresses,
                isContinuousScanning
            )
            .filter { scannedDevices.contains(it.macAddress).not() }
            .doOnNext { scannedDevices.add(it.macAddress) }
            .share()
    }

    fun scanAll(
        timeoutInSeconds: Long = 120,
        deviceNames: List<String> = emptyList(),
        specificNames: List<String> = emptyList(),
        macAddresses: List<String> = emptyList(),
        isContinuousScanning: Boolean = true
    ): Observable<DeviceSearchResult> {
        val filters = mutableListOf<ScanFilter>()
        // specificNames become exact-name platform filters, while deviceNames are matched later in
        // the app as substrings.
        specificNames.forEach { name ->
            val filter = ScanFilter.Builder().setDeviceName(name).build()
            filters.add(filter)
        }

        macAddresses.forEach { macAddress ->
            try {
                val filter = ScanFilter.Builder().setDeviceAddress(macAddress).build()
                filters.add(filter)
            } catch (exception: IllegalArgumentException) {
                Timber.d("Invalid Mac Address: $macAddress")
                // The first invalid address fails the whole call before any id is queued.
                return Observable.error(exception)
            }
        }

        // One id per scanAll call, and it takes one slot in the shared queue.
        val uuid = UUID.randomUUID()
        val scanSettings = ScanSettings.Builder().also {
            if (isContinuousScanning) {
                it.setCallbackType(CALLBACK_TYPE_ALL_MATCHES)
            } else {
                it.setCallbackType(CALLBACK_TYPE_FIRST_MATCH)
            }

            // Use the faster, more power-hungry mode only when the scan targets particular names
            // or addresses.
            if (specificNames.isEmpty() && macAddresses.isEmpty()){
                it.setScanMode(SCAN_MODE_BALANCED)
            } else {
                it.setScanMode(SCAN_MODE_LOW_LATENCY)
            }
        }.build()

        // The chain must already be listening when addSearch emits this id, because the subject
        // does not replay and an earlier emission would be lost.
        return scanAvailableObservable
            .doAfterSubscribed { addSearch(uuid) }
            .filter { it == uuid }
            .switchMap {
                // Because of switchMap, emitting the same id again disposes the current scan and
                // starts a new one. The timeout raises an error whenever no result arrives for
                // timeoutInSeconds, counting the first result too.
                bleClient
                    .scanBleDevices(scanSettings, *filters.toTypedArray())
                    .observeOn(Schedulers.computation())
                    .filter { filterDeviceByConnectivityStatus(it) }
                    .filter { filterDeviceByName(deviceNames, it.bleDevice.name) }
                    .map { createDeviceSearchResult(it) }
                    .timeout(timeoutInSeconds, TimeUnit.SECONDS)
            }
            .share()
    }

    /**
     * True only for non-null names that start with the peripheral prefix, which is case-sensitive.
     */
    private fun isPeripheralDevice(scanResult: ScanResult): Boolean {
        return scanResult.bleDevice.name?.startsWith(PH_BROADCAST_PREFIX) == true
    }

    private fun isNgmmDevice(scanResult: ScanResult): Boolean {
        return scanResult.bleDevice.name?.startsWith(DEVICE_BROADCAST_PREFIX) == true
    }
}
