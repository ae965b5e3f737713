/*
 * Manages one Bluetooth LE link per target device, found by MAC address or advertised name, with
 * RxAndroidBle and RxJava, while a companion registry creates, finds and disposes one instance per
 * target. The three connect entry points (regular, installer, DS4 installer) each get an
 * RxBleDevice by scanning or from a cached or MAC-built device, then open a direct GATT
 * connection. Each emitted connection is stored and starts a state subscription. Installer paths
 * also send a ping, and the DS4 path then sends an RPM command or falls back to a two-way status
 * command. State changes feed commandConnectionStateObservable on the command scheduler, then the
 * listener lambdas on the main thread. The four single-Disposable fields with custom setters
 * dispose their old value when reassigned.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble3.RxBleDevice
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.polidea.rxandroidble3.exceptions.BleGattException
import com.polidea.rxandroidble3.exceptions.BleGattOperationType
import com.ixsafen.voxxware.ble.commands.PingCommand
import com.ixsafen.voxxware.ble.commands.RpmCommand
import com.ixsafen.voxxware.ble.commands.ds4.TwoWayStatusCommand
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch.DeviceConnectivityStatus
import com.ixsafen.voxxware.ble.exceptions.EmptyDeviceFilterException
import com.ixsafen.voxxware.ble.exceptions.InvalidMacAddressException
import com.ixsafen.voxxware.ble.exceptions.UnableToCreateDeviceException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The constructor is private, so instances come only from the companion factories, and exactly one
 * of the MAC address or the name is set at creation.
 */
class BluetoothConnectionManager private constructor(
    private val bleClient: RxBleClient,
    deviceMacAddress: String?,
    deviceName: String?
    ) {
    /**
     * Volatile because scan results, device lookup and callbacks write these from different
     * threads; a scan overwrites both values with what it found.
     */
    @Volatile
    var deviceMacAddress: String? = deviceMacAddress
        private set
    @Volatile
    var deviceName: String? = deviceName
        private set

    /**
     * Cached after a scan or a MAC lookup. establishConnection skips scanning while it is set, and
     * within this class only dispose() clears it.
     */
    @Volatile
    var device: RxBleDevice? = null
    /**
     * Set on every emitted GATT connection and cleared on dispose, terminate, complete or
     * disconnect(); connectionStateChangedInternal ignores state events while it is null.
     */
    @Volatile
    var connection: RxBleConnection? = null

    /**
     * When true, a BleDisconnectedException from the link is turned into Observable.never(), so
     * the connect chain stays silent instead of reaching the error callback.
     */
    @Volatile
    var shouldIgnoreDisconnectionError: Boolean = false

    var commandScheduler = Schedulers.io()
    var notificationScheduler: Scheduler = Schedulers.computation()

    /**
     * Only ever cleared, never disposed, so commands can keep adding subscriptions to it after a
     * disconnect or prepareForNewCommand.
     */
    var commandCompositeDisposable = CompositeDisposable()

    /**
     * Emits true on CONNECTED and false on DISCONNECTED while a connection is held.
     * prepareForNewCommand completes it and replaces it, so subscribers must read the field again
     * after that call.
     */
    internal var commandConnectionStateObservable: PublishSubject<Boolean> = PublishSubject.create()

    internal var commandDisposable: Disposable? = null
        set(value) {
            // Disposing the previous value first means assigning a new subscription cancels the
            // old one; assigning null just cancels.
            field?.dispose()
            field = value
        }

    internal var notificationDisposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    private var connectionDisposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    private var connectionStateDisposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    /**
     * Set once by dispose(); the companion's dispose(instance) checks it so the teardown work runs
     * only once.
     */
    private var isDisposed = false


    var onConnecting: () -> Unit = {}
    var onConnected: () -> Unit = {}
    var onDisconnecting: () -> Unit = {}
    private var onDisconnected: () -> Unit = {}
    var onConnectionError: (Throwable) -> Unit = {}

    /**
     * Called for state-stream errors whose message contains "Already connected"; dispose() does
     * not reset it, unlike the other listeners.
     */
    var onDeviceAlreadyConnect: (Throwable) -> Unit = {}

    /**
     * onDisconnected is private, so this setter is the only way to replace it; dispose() resets it
     * to a no-op.
     */
    fun setOnDisconnected(onDisconnected: () -> Unit) {
        this.onDisconnected = onDisconnected
    }

    /**
     * Reports DISCONNECTED when no device has been resolved yet, rather than null.
     */
    val connectionState: RxBleConnectionState
        get() = device?.connectionState ?: RxBleConnectionState.DISCONNECTED

    /**
     * Only a BleGattException with status 133 on a CONNECTION_STATE operation counts; every other
     * throwable, including BleDisconnectedException, returns false.
     */
    internal fun isDisconnectException(it: Throwable): Boolean {
        if (it is BleGattException) {
            if (it.status == 133 && it.bleGattOperationType == BleGattOperationType.CONNECTION_STATE) {
                return true
            }
        }
        return false
    }

    /**
     * Builds one-element filters from whichever of name and MAC is non-blank. For example, name
     * "X" with a null MAC scans with names ["X"] and no addresses. The first match within the 5 s
     * scan wins; if none arrives, firstOrError fails the Single.
     */
    private fun scanDeviceForConnection(connectivityStatusFilter: DeviceConnectivityStatus = DeviceConnectivityStatus.ALL): Single<RxBleDevice> {
        val nameFilters = if(deviceName.isNullOrBlank()) listOf() else listOf(deviceName ?: "*")
        val addressFilters = if(deviceMacAddress.isNullOrBlank()) listOf() else listOf(deviceMacAddress ?: "*")
        // With neither filter there is nothing to match, so it fails at once without starting a
        // scan.
        if(nameFilters.isEmpty() && addressFilters.isEmpty())  {
            return Single.error(EmptyDeviceFilterException())
        }
        val deviceSearcher = BluetoothDeviceSearch(bleClient)
        deviceSearcher.connectivityStatusFilter = connectivityStatusFilter
        return deviceSearcher
            .startScan(
            timeoutInSeconds = TIMEOUT_SCAN_BEFORE_CONNECTING_S,
                deviceNames = nameFilters,
                macAddresses = addressFilters
            ).observeOn(commandScheduler)
            .firstOrError()
            .doOnSuccess {
                Timber.d("Found device - Name: ${it.deviceName} - macAddress: ${it.macAddress}")
                // Overwriting both keys with the found values lets the companion find this
                // instance later by either name or MAC.
                deviceName = it.deviceName
                deviceMacAddress = it.macAddress
                device = it.bleDevice
            }
            .delay(DELAY_AFTER_SCAN_BEFORE_CONNECTION_MS, TimeUnit.MILLISECONDS)
            .map { it.bleDevice }
    }

    /**
     * Any previous link is torn down first. The success callback runs on the main thread, and once
     * it has run, later errors from the long-lived connection (such as a dropped link) no longer
     * reach errorConnectingCallback.
     */
    @Synchronized
    fun connect(
        shouldScanFirst: Boolean = true,
        connectedCallback: () -> Unit = {},
        errorConnectingCallback: (Throwable) -> Unit = {}
    ) {
        this.disconnect()
        var shouldCallErrorCallback = true
        establishConnection(shouldScanFirst)
            .subscribeOn(commandScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            // Recorded here, on the calling thread, before the upstream subscribes on
            // commandScheduler, so the record in getRegularConnectionObservable never races it.
            .doOnSubscribe { connectionDisposable = it }
            .subscribe(
                {
                    Timber.d("Process Connection Success  - Connected")
                        // Clearing the flag turns the error callback into a connect-failure-only
                        // signal.
                        shouldCallErrorCallback = false
                        connectedCallback()
                },
                {
                    if (shouldCallErrorCallback) {
                        Timber.e(it, "Process Connection Error is disconnect exc ${isDisconnectException(it)}")
                        errorConnectingCallback(it)
                        if (it.message?.contains("Already connected") == true) {
                            Timber.d("Process Connection Already connected")
                        }
                    }
                }
            )
    }

    /**
     * establishConnection(false) asks RxAndroidBle for a direct connection, not auto-connect. The
     * observable emits this manager once per connection and stays open until the link ends or is
     * disposed.
     */
    private fun getRegularConnectionObservable(bleDevice: RxBleDevice): Observable<BluetoothConnectionManager> = bleDevice.establishConnection(false)
        .doOnNext {
            this.connection = it
            // Keeps a name taken from the scan or the constructor; it falls back to the device's
            // own name only when none is known.
            if(deviceName.isNullOrBlank()){
                deviceName = bleDevice.name
            }
            // Each new link observes its state changes, which drive onConnected/onDisconnected
            // and commandConnectionStateObservable.
            setupConnectionState(bleDevice)
        }
        .map { this }
        .onErrorResumeNext { ex: Throwable ->
            if (ex is BleDisconnectedException && shouldIgnoreDisconnectionError) {
                Observable.never()
            } else {
                Observable.error(ex)
            }
        }
        .doOnSubscribe {
            // When establishConnection is subscribed directly instead of through a connect method,
            // this keeps the link's disposable so disconnect() can tear it down; a value already
            // recorded by a connect method is left alone.
            if(connectionDisposable == null) {
                connectionDisposable = it
            }
        }
        .doOnDispose {
            // Dispose, terminate and complete all clear the stored connection, so it never
            // outlives its link.
            connection = null
        }
        .doOnTerminate {
            connection = null
        }
        .doOnComplete {
            connection = null
        }

    /**
     * Scans only when asked and no device is cached yet; otherwise it reuses the cached device or
     * builds one from the MAC address.
     */
    fun establishConnection(shouldScanFirst: Boolean = true): Observable<BluetoothConnectionManager> {
        return if (shouldScanFirst && this.device == null) {
            scanDeviceForConnection()
                .flatMapObservable { bleDevice ->
                    getRegularConnectionObservable(bleDevice)
                }
        } else {
            getManualDeviceObservable()
                .flatMapObservable { bleDevice ->
                    getRegularConnectionObservable(bleDevice)
                }
        }
    }

    /**
     * Same flow and callback rules as connect(), but the link must answer a ping before success is
     * reported.
     */
    @Synchronized
    fun connectInstallerMode(
            shouldScanFirst: Boolean = true,
            connectedCallback: () -> Unit = {},
            errorConnectingCallback: (Throwable) -> Unit = {}
    ) {
        this.disconnect()
        var shouldCallErrorCallback = true
        establishInstallerConnection(shouldScanFirst)
                .subscribeOn(commandScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { connectionDisposable = it }
                .subscribe(
                        {
                            Timber.d("Process Installer Connection Success")
                            shouldCallErrorCallback = false
                            connectedCallback()
                        },
                        {
                            if (shouldCallErrorCallback) {
                                Timber.d("Process Installer Connection Error : Disconnected: $it")
                                errorConnectingCallback(it)
                                if (it.message?.contains("Already connected") == true) {
                                    Timber.d("Process Connection Already connected")
                                }
                            }
                        }
                )
    }

    private fun getInstallerConnectionObservable(device: RxBleDevice): Observable<BluetoothConnectionManager> {
        // For each new link, sends PingCommand and emits this manager only after it succeeds.
        // switchMap drops a pending ping if a newer link arrives, and a ping error fails the whole
        // chain.
        return getRegularConnectionObservable(device)
           .switchMap {
               PingCommand(this).getSendCommandObservable(null).toObservable().map{ this }
           }

    }

    fun establishInstallerConnection(shouldScanFirst: Boolean = true): Observable<BluetoothConnectionManager> {
        return if (shouldScanFirst) {
            // Unlike establishConnection, this scans even when a device is cached, limiting
            // results to devices in the INSTALLER_PAIRING connectivity state.
            scanDeviceForConnection(DeviceConnectivityStatus.INSTALLER_PAIRING)
                    .flatMapObservable { bleDevice -> getInstallerConnectionObservable(bleDevice) }
        } else {
            getManualDeviceObservable()
                    .flatMapObservable { bleDevice -> getInstallerConnectionObservable(bleDevice)}
        }
    }

    fun connectDs4Installer(
            shouldScanFirst: Boolean = true,
            onConnected: () -> Unit = {},
            onError: (Throwable) -> Unit = {}
    ){
        disconnect()
        var shouldCallErrorCallback = true
        establishDs4InstallerConnection(shouldScanFirst)
                .subscribeOn(commandScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { connectionDisposable = it }
                .subscribe({
                    Timber.d("Connected, will execute callback")
                    shouldCallErrorCallback = false
                    onConnected()
                },
                {
                    if (shouldCallErrorCallback) {
                        Timber.d("Connection Error")
                        onError(it)
                    }
                }
                )
    }

    private fun getDs4InstallerConnectionObservable(device: RxBleDevice): Observable<BluetoothConnectionManager> {
        return getInstallerConnectionObservable(device)
                .switchMap {
                    Timber.d("Will Execute RPM command")
                    RpmCommand(this).getSendCommandObservable(null)
                            .map {  }
                            .timeout(2, TimeUnit.SECONDS)
                            .retry(1) { it !is BleDisconnectedException }
                            .onErrorResumeNext {err: Throwable ->
                                if(err is TimeoutException){
                                    Timber.d("Will Unable to execute RPM, executing TwoWayStatus")
                                    return@onErrorResumeNext TwoWayStatusCommand(this).getSendCommandObservable(null)
                                            .retry(1) { it !is BleDisconnectedException }
                                            .map { }
                                }else{
                                    Timber.e(err, "Will Unable to execute RPM, an error happened")
                                    return@onErrorResumeNext Single.error(err)
                                }
                            }
                            .toObservable()
                            .map{ this }
                }
    }

    fun establishDs4InstallerConnection(shouldScanFirst: Boolean = true): Observable<BluetoothConnectionManager> {
        return if (shouldScanFirst) {
            scanDeviceForConnection(DeviceConnectivityStatus.INSTALLER_PAIRING)
                    .flatMapObservable { bleDevice -> getDs4InstallerConnectionObservable(bleDevice) }
        } else {
            getManualDeviceObservable()
                    .flatMapObservable { bleDevice -> getDs4InstallerConnectionObservable(bleDevice)}
        }
    }

    /**
     * Returns the cached device if there is one. Otherwise it needs a non-blank MAC, and any
     * exception from getBleDevice becomes UnableToCreateDeviceException.
     */
    private fun getManualDeviceObservable(): Single<RxBleDevice> {
        this.device?.let {
            return Single.just(it)
        }
        val macAddress = deviceMacAddress
        if(macAddress.isNullOrBlank()){
            return Single.error(InvalidMacAddressException())
        }
        val retrievedDevice = try {
            bleClient.getBleDevice(macAddress)
        }catch (ex: Exception){
            Timber.e("Creating Device")
            return Single.error(UnableToCreateDeviceException(ex))
        }
        // Replaces any known name with the name the device reports and caches the device, so the
        // next call returns it directly.
        deviceName = retrievedDevice.name
        device = retrievedDevice
        return Single.just(retrievedDevice)
    }

    /**
     * Runs on the command scheduler before the hop to the main thread, so command subscribers
     * learn the state first. CONNECTING and DISCONNECTING change nothing here.
     */
    @Synchronized
    private fun connectionStateChangedInternal(state: RxBleConnectionState) {
        if (connection == null) return
        when (state) {
           RxBleConnectionState.CONNECTED -> {
               commandConnectionStateObservable.onNext(true)
           }
           RxBleConnectionState.DISCONNECTED -> {
               // Notifications are released before false is emitted, so subscribers reacting to
               // false see them already cancelled.
               releaseNotification()
               commandConnectionStateObservable.onNext(false)
           }
           else -> {

           }
        }
    }

    /**
     * Runs on the main thread. On DISCONNECTED it notifies the listener, then stops this state
     * subscription and all command subscriptions.
     */
    @Synchronized
    private fun connectionStateChanged(state: RxBleConnectionState) {
        when (state) {
            RxBleConnectionState.CONNECTED -> {
                Timber.d("connect: connected - ok")
                onConnected()
            }
           RxBleConnectionState.DISCONNECTED -> {
               Timber.d("connect: disconnected")
               onDisconnected()
               releaseConnectionStateDisposable()
               releaseCommandDisposable()
           }
           RxBleConnectionState.CONNECTING -> {
               onConnecting()
           }
           RxBleConnectionState.DISCONNECTING -> {
               Timber.d("connect: disconnecting")
               onDisconnecting()
           }
           else -> {
               Timber.d("connect: Else")
           }
        }
    }

    private fun setupConnectionState(device: RxBleDevice)  {
            Timber.d("setupConnectionState")
            connectionStateDisposable?.dispose()
            // Each call replaces the previous state subscription. Stream errors go to
            // onDeviceAlreadyConnect or onConnectionError depending on the message text.
            connectionStateDisposable = device.observeConnectionStateChanges()
               .subscribeOn(commandScheduler)
               .doOnNext(::connectionStateChangedInternal)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(
                        ::connectionStateChanged,
                        {
                            if (it.message?.contains("Already connected") == true) {
                                Timber.d("Process setupConnectionState Connection Already connected error")
                                onDeviceAlreadyConnect(it)
                            } else {
                                onConnectionError(it)
                            }
                        }
               )
    }

    /**
     * Cancels notifications and the connect chain. The state and command subscriptions are not
     * disposed here; the DISCONNECTED handler, prepareForNewCommand or dispose() releases them.
     */
    @Synchronized
    fun disconnect() {
        Timber.d("disconnect")
        try {
            releaseNotification()
            connectionDisposable?.dispose()
            connectionDisposable = null
            connection = null
        } catch (e: Throwable) {
            Timber.e(e, "disconnect: Error Disposing")
        }
    }

    internal fun releaseNotification() {
        Timber.d("releaseNotification")
        try {
            notificationDisposable?.dispose()
            notificationDisposable = null
        } catch (e: Throwable) {
            Timber.e(e, "releaseNotification: Error Disposing")
        }
    }

    private fun releaseCommandDisposable() {
        Timber.d("releaseCommandDisposable")
        try {
            commandDisposable?.dispose()
            commandDisposable = null
            // clear() rather than dispose() keeps the composite usable for later commands.
            commandCompositeDisposable.clear()
        } catch (e: Throwable) {
            Timber.e(e, "releaseCommandDisposable: Error Disposing")
        }
    }

    /**
     * Cancels notifications and commands, then completes the old subject so its waiters finish
     * before a fresh subject takes its place.
     */
    fun prepareForNewCommand() {
        Timber.d("prepareForNewCommand")
        try {
            releaseNotification()
            releaseCommandDisposable()
            commandConnectionStateObservable.onComplete()
            commandConnectionStateObservable = PublishSubject.create()
        } catch (e: Throwable) {
            Timber.e(e, "prepareForNewCommand: Error Disposing")
        }
    }

    private fun releaseConnectionStateDisposable() {
        Timber.d("releaseConnectionStateDisposable")
        try {
            connectionStateDisposable?.dispose()
            connectionStateDisposable = null
        } catch (e: Throwable) {
            Timber.e(e, "releaseConnectionStateDisposable: Error Disposing")
        }
    }

    /**
     * Clears connection and device on every call, but the rest runs once. It resets the listeners
     * except onDeviceAlreadyConnect, disposes every subscription and calls disconnect(). Only the
     * companion calls it.
     */
    @Synchronized
    private fun dispose() {
        connection = null
        device = null
        if (isDisposed) {
            return
        }
        Timber.d("dispose")
        try {
            isDisposed = true
            onConnecting = {}
            onConnected = {}
            onDisconnecting = {}
            onDisconnected = {}
            onConnectionError = {}
            connectionDisposable?.dispose()
            notificationDisposable?.dispose()
            connectionStateDisposable?.dispose()
            commandDisposable?.dispose()
            commandCompositeDisposable.clear()
            disconnect()
        } catch (e: Throwable) {
            Timber.e(e, "dispose: Error Disposing")
        }
    }
    companion object {
        private const val TIMEOUT_SCAN_BEFORE_CONNECTING_S = 5L
        private const val DELAY_AFTER_SCAN_BEFORE_CONNECTION_MS = 1000L

        private val mInstances = arrayListOf<BluetoothConnectionManager>()

        @Synchronized
        fun getInstanceForMacAddress(rxBleClient: RxBleClient, macAddress: String) : BluetoothConnectionManager {
            // Matches the current MAC, which a scan may have filled in, so an instance created by
            // name can later be found by its address.
            var instance = mInstances.firstOrNull { it.deviceMacAddress == macAddress }
            if(instance == null){
                instance = BluetoothConnectionManager(rxBleClient, macAddress, null)
                mInstances.add(instance)
            }
            return instance
        }

        @Synchronized
        fun getInstanceForDeviceName(rxBleClient: RxBleClient, deviceName: String) : BluetoothConnectionManager {
            var instance = mInstances.firstOrNull { it.deviceName == deviceName }
            if(instance == null){
                instance = BluetoothConnectionManager(rxBleClient, null, deviceName)
                mInstances.add(instance)
            }
            return instance
        }

        @Synchronized
        fun disposeInstanceForMacAddress(macAddress: String) {
            // Only the first match is disposed and removed.
            mInstances.firstOrNull { it.deviceMacAddress == macAddress }?.let { dispose(it) }
        }

        @Synchronized
        fun disposeInstanceForDeviceName(deviceName: String) {
            mInstances.firstOrNull { it.deviceName == deviceName }?.let { dispose(it) }
        }

        @Synchronized
        fun dispose(instance: BluetoothConnectionManager) {
            // Removed from the registry whether or not it was already disposed.
            if(!instance.isDisposed)
                instance.dispose()
            mInstances.remove(instance)
        }

        @Synchronized
        fun disposeAllInstances() {
            // Calls each instance's dispose() directly; its isDisposed check keeps repeated
            // teardown from running twice.
            mInstances.forEach { it.dispose() }
            mInstances.clear()
        }
    }
}
