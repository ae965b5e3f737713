/*
 * Runs one request/response exchange with a BLE peripheral through RxAndroidBle. A subclass fills
 * requestData in buildRequestData; those packets are written to one characteristic, notifications
 * from another are joined into whole packets, and each packet goes to the subclass. The subclass
 * ends the exchange with commandCompleted or notifyError. getSendCommandObservable defers the
 * internal send, so each subscription resets the shared counters, buffers and subjects before
 * building again. Writing must finish before the wait for commandCompletedObservable starts, and
 * that wait is bounded by receivingTimeout.
 */
package com.ixsafen.voxxware.ble.commands

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BleDisconnectedException
import com.ixsafen.voxxware.ble.exceptions.BluetoothExceptionType
import com.ixsafen.voxxware.ble.exceptions.NoConnectionException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.ProgressModel
import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.ble.models.res.ResInterface
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Payload
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.io.EOFException
import java.io.IOException
import java.io.InvalidClassException
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * REQ is the model handed to buildRequestData, and RES is the result type emitted by
 * getSendCommandObservable.
 */
abstract class BluetoothCommandBase<REQ : ReqInterface, RES : ResInterface>(
    private val connectionManager: BluetoothConnectionManager
) : BluetoothCommandInterface {
    /**
     * Watches the manager's command connection state. It is disposed and replaced on each send and
     * disposed on reset, so only one subscription is live per command.
     */
    private var commandConnectionStateDisposable: Disposable? = null
    /**
     * Only matters when there is more than one packet: each packet after the first is written only
     * after the subclass calls finishedSendingPacket.
     */
    protected open val shouldWaitBeforeSendMore: Boolean = false
    /**
     * Set only by notifyError and cleared by resetCommand. A non-null value makes the next packet
     * write, or a send not yet started, fail with it.
     */
    var error: Throwable? = null
        private set
    /**
     * Set by commandCompleted. A null value is turned into emptyResponse when the result is
     * emitted.
     */
    var responseObject: RES? = null
        private set

    /**
     * Index of the next packet in requestData. It is advanced when a write is set up, not when the
     * write succeeds.
     */
    private var totalPacketsSent = 0
    private var receivedPackages = mutableListOf<ByteArray>()
    /**
     * Only chooses which waiting state is reported (WAITING_ACKNOWLEDGE or RECEIVING_DATA); the
     * wait for completion is the same either way.
     */
    protected open val hasAcknowledge: Boolean = false
    /**
     * Collects notification chunks until the payload reports end of packet.
     */
    private var tempPayload = Payload()

    private val writeProgressModel = ProgressModel()
    private var internalCommandState: BluetoothCommandState =
        BluetoothCommandState.CREATED

    /**
     * The setter emits on commandStateObservable only on a real change, so assigning the same
     * state twice emits once.
     */
    protected var commandState: BluetoothCommandState
        get() {
            return internalCommandState
        }
        set(newState) {
            if (this.internalCommandState != newState) {
                this.internalCommandState = newState
                this.commandStateObservable.onNext(newState)
            }
        }
    /**
     * The response wait skips values until true arrives. Being a BehaviorSubject, it still
     * delivers a true sent before the wait subscribed.
     */
    private var commandCompletedObservable = BehaviorSubject.createDefault(false)
    /**
     * Starts at true, so in wait-before-send mode the first packet is written as soon as the
     * subject is subscribed.
     */
    private var finishedSendingPacketObservable = BehaviorSubject.createDefault(true)

    /**
     * Bounds only the wait for commandCompleted after writing has finished.
     */
    protected open val receivingTimeout = 5L
    protected open val receivingTimeoutUnit = TimeUnit.SECONDS
    /**
     * Bounds the whole write phase, every packet together, not each packet separately.
     */
    protected open val sendingTimeout = 5L
    protected open val sendingTimeoutUnit = TimeUnit.SECONDS
    /**
     * ONE_WAY skips notification registration and succeeds with emptyResponse once the writes
     * finish.
     */
    protected open val mCommandDirection: CommandDirection =
        CommandDirection.TWO_WAYS

    protected open val writeCharacteristicsUUID: UUID = NgmmCharacteristics.CONTROL_TO
    protected open val readCharacteristicsUUID: UUID = NgmmCharacteristics.CONTROL_FROM
    /**
     * Each element is written as one packet, in list order.
     */
    protected var requestData = mutableListOf<ByteArray>()

    val notificationReceivedObservable: Subject<ByteArray> = PublishSubject.create()
    val packetReceivedObservable: Subject<ByteArray> = PublishSubject.create()
    val packetWrittenObservable: Subject<ByteArray> = PublishSubject.create()

    val writeProgressObservable: Subject<ProgressModel> = PublishSubject.create()
    val readProgressObservable: Subject<ProgressModel> = PublishSubject.create()
    var commandStateObservable: PublishSubject<BluetoothCommandState> =
        PublishSubject.create()

    init {
        // This handler is process-wide for RxJava, and every new command installs it again. IO and
        // interrupt errors are dropped, NPE, IllegalArgument and IllegalState errors go to the
        // thread's uncaught handler, and anything else is logged.
        RxJavaPlugins.setErrorHandler { e ->
            var err = e
            // Undeliverable errors are unwrapped so the checks below match on the real cause.
            if (err is UndeliverableException) {
                if (err.cause != null) {
                    err = err.cause!!
                }
            }
            when (err) {
                is IOException -> {
                    return@setErrorHandler
                }
                is InterruptedException -> {
                    return@setErrorHandler
                }

                is NullPointerException, is IllegalArgumentException, -> {
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                        Thread.currentThread(),
                        err
                    )
                }

                is IllegalStateException -> {
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                        Thread.currentThread(),
                        err
                    )
                }

                else -> Timber.w(err, "Undeliverable exception received, not sure what to do")
            }
        }
        Timber.d("init")
        connectionManager.prepareForNewCommand()
        setupObservables()
    }

    private fun setupObservables() {
        commandCompletedObservable = BehaviorSubject.createDefault(false)
        finishedSendingPacketObservable = BehaviorSubject.createDefault(true)
    }

    /**
     * Implementations add packets with addRequestData. Anything they throw is caught in
     * getInternalSendCommandObservable and becomes the Single's error.
     */
    @Throws(InvalidClassException::class)
    protected abstract fun buildRequestData(reqModel: REQ?)

    protected open fun notificationReceived(bytes: ByteArray) {
    }

    /**
     * Override points for decoded packets. An implementation decides when the exchange is done by
     * calling commandCompleted or notifyError.
     */
    protected open fun packetReceived(responseType: XklPacketType, decoder: PacketDecoder, originalData: ByteArray) {
    }

    @Throws(PacketException::class, EOFException::class)
    protected open fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
    }

    protected abstract val emptyResponse: RES

    /**
     * Releases the notification registration and stores the response before emitting true, so the
     * waiting chain reads the new responseObject.
     */
    protected fun commandCompleted(withResponse: RES? = null) {
        connectionManager.releaseNotification()
        responseObject = withResponse
        commandCompletedObservable.onNext(true)
    }

    protected fun addRequestData(bytes: ByteArray) {
        requestData.add(bytes)
    }

    /**
     * The subjects that get the error depend on the current state. In SENDING both the write wait
     * and the completion wait fail; while receiving only the completion wait fails. In other
     * states the error is just stored for the next write check. The state then becomes ERROR.
     */
    protected fun notifyError(error: Throwable) {
        Timber.e(error, "Notify Error")
        this.error = error
        this.connectionManager.releaseNotification()
        when (commandState) {
            BluetoothCommandState.SENDING -> {
                finishedSendingPacketObservable.onError(error)
                commandCompletedObservable.onError(error)
            }

            BluetoothCommandState.RECEIVING_DATA,
            BluetoothCommandState.WAITING_ACKNOWLEDGE,
            BluetoothCommandState.ACKNOWLEDGE_RECEIVED -> {
                commandCompletedObservable.onError(error)
            }

            else -> {}
        }
        commandState = BluetoothCommandState.ERROR
    }

    /**
     * Every raw chunk goes to the hook, but a packet is passed on only when the payload ends. The
     * payload is cleared right after, so the next chunk starts a new packet.
     */
    private fun internalNotificationReceived(bytes: ByteArray) {
        Timber.d("internalNotificationReceived")
        notificationReceivedObservable.onNext(bytes)
        tempPayload.addData(bytes)
        if (tempPayload.isEndOfPacket) {
            internalPacketReceived(tempPayload.data.toByteArray())
            tempPayload.clear()
        }
        notificationReceived(bytes)
    }

    private fun internalPacketReceived(bytes: ByteArray) {
        Timber.d("internalPacketReceived")
        packetReceivedObservable.onNext(bytes)
        receivedPackages.add(bytes)

        try {
            // The decoder gets a copy, while the hook gets the original bytes as originalData.
            val qRPacket = PacketDecoder(bytes.copyOf())
            val packetType = qRPacket.readResponseType()
            Timber.d("internalPacketReceived: %s", packetType.name)
            packetReceived(packetType, qRPacket, bytes)
        } catch (e: Throwable) {
            // Any failure in decoding or in the subclass hook fails the command. A PacketException
            // also carries the raw packet bytes.
            if (e is PacketException) {
                e.packetData = bytes
            }
            Timber.e(e, "internalPacketReceived: error")
            notifyError(e)
        }
    }

    /**
     * Ignored once every packet has been written, so extra calls after the last packet cannot
     * trigger another write.
     */
    protected fun finishedSendingPacket() {
        if (totalPacketsSent < requestData.size) {
            finishedSendingPacketObservable.onNext(true)
        }
    }

    /**
     * Emits true if more packets remain after this write, and false after the last one. It fails
     * when there is no connection, an error is stored, or every packet is already sent.
     */
    private fun getPacketWriteObservable(): io.reactivex.rxjava3.core.Observable<Boolean> {
        Timber.d("getPacketWriteObservable")
        val connection =
            connectionManager.connection ?: return Observable.error(NoConnectionException())
        val error = this.error
        if (error != null) {
            return Observable.error(error)
        }
        if (totalPacketsSent == requestData.size) {
            return Observable.error(BluetoothExceptionType.SENDING_MORE_PACKETS_THAN_QUEUE.exception())
        }

        val data = requestData[totalPacketsSent]
        totalPacketsSent++

        val singleDataWriteBytes = { bytes: ByteArray ->
            writeProgressModel.totalBytesOperation += bytes.size
            writeProgressObservable.onNext(writeProgressModel)
            packetWrittenObservable.onNext(bytes)
            Unit
        }

        // For example, an MTU of 23 leaves 20 bytes per write, so a 50-byte packet goes through a
        // long write in batches of 20.
        val mtu = connection.mtu - 3 // Remove 3 bytes of header from the MTU

        return if (data.size > mtu) {
            connection.createNewLongWriteBuilder()
                .setCharacteristicUuid(writeCharacteristicsUUID)
                .setMaxBatchSize(mtu)
                .setBytes(data)
                .build()
                .firstOrError()
                .doOnSuccess(singleDataWriteBytes)
                .map { totalPacketsSent < requestData.size }.toObservable()
        } else {
            connection.writeCharacteristic(writeCharacteristicsUUID, data)
                .doOnSuccess(singleDataWriteBytes)
                .map { totalPacketsSent < requestData.size }
                .toObservable()
        }
    }

    /**
     * Example with 3 packets in wait mode: the initial true writes packet 1, which emits true and
     * is skipped. Each finishedSendingPacket writes the next packet. Packet 3 emits false, which
     * firstOrError returns. Without waiting, defer re-reads the counter on each repeat until all
     * packets are sent.
     */
    private fun getWriteObservable(): Single<Boolean> {
        return if (requestData.size > 1) {
            Timber.d("getCommandObservable-Multiple Pakcet")
            if (shouldWaitBeforeSendMore) {
                finishedSendingPacketObservable
                    .concatMap {
                        if (totalPacketsSent < requestData.size) {
                            getPacketWriteObservable()
                        } else {
                            Observable.just(false)
                        }
                    }
                    .skipWhile { it }
                    .firstOrError()
            } else {
                Observable.defer { getPacketWriteObservable() }
                    .repeatUntil { totalPacketsSent == requestData.size }
                    .lastOrError()
            }
        } else {
            getPacketWriteObservable().firstOrError()
        }
    }

    private fun getInternalSendCommandObservable(reqModel: REQ?): Single<Boolean> {
        // getSendCommandObservable defers this, so everything below runs on each subscription,
        // and a retry builds the request and registers for notifications again.
        resetCommand()
        return try {
            // Setup order matters: the packets must exist before the byte total is computed, and
            // notifications are registered before any write so early replies are not lost.
            commandState = BluetoothCommandState.PREPARING_COMMAND
            buildRequestData(reqModel)
            registerNotification()
            setupConnectionStateObservable()

            writeProgressModel.totalBytes = requestData.fold(0) { acc, bytes -> acc + bytes.size }
            writeProgressModel.totalBytesOperation = 0L

            // An error raised during setup, for example by the notification or connection-state
            // callbacks, stops the send before any write.
            val error = this.error
            if (error != null) {
                Single.error(error)
            } else {
                commandState = BluetoothCommandState.SENDING
                // The first write starts 100 ms after subscription.
                Observable.just(true)
                    .delay(100, TimeUnit.MILLISECONDS)
                    .concatMap {
                        getWriteObservable()
                            .toObservable()
                            .timeout(sendingTimeout, sendingTimeoutUnit)
                    }
                    .firstOrError()
            }
        } catch (e: Throwable) {
            Single.error(e)
        }
    }

    /**
     * Any false value becomes a BleDisconnectedException through notifyError, and sendCommandAsync
     * does not retry that error.
     */
    private fun setupConnectionStateObservable() {
        commandConnectionStateDisposable?.dispose()
        commandConnectionStateDisposable =
            connectionManager.commandConnectionStateObservable.subscribe {
                if (!it) {
                    Timber.d("connectionManager.commandConnectionStateDisposable - Disconnected")
                    notifyError(
                        BleDisconnectedException(
                            connectionManager.device?.macAddress ?: ""
                        )
                    )
                }
            }
    }

    /**
     * Any earlier registration is always released first. With ONE_WAY or no connection nothing is
     * registered; a missing connection then fails at the first write with NoConnectionException.
     */
    private fun registerNotification() {
        if (connectionManager.notificationDisposable != null) {
            connectionManager.releaseNotification()
        }
        if (mCommandDirection == CommandDirection.ONE_WAY) {
            return
        }

        val connection: RxBleConnection? =
            connectionManager.connection
        if (connection == null) {
            return
        }
        Timber.d("registerNotification")
        connectionManager.notificationDisposable =
            connection.setupNotification(readCharacteristicsUUID)
                .concatMap { notificationObservable -> notificationObservable }
                .subscribeOn(connectionManager.notificationScheduler)
                .subscribe({
                    Timber.d("registerNotification-received")
                    internalNotificationReceived(it)
                }, {
                    Timber.e(it, "registerNotification-error")
                    notifyError(it)
                })
    }

    /**
     * The subjects are recreated here, so observers subscribed before a reset no longer see its
     * completion or errors. Failures during reset are only logged.
     */
    private fun resetCommand() {
        Timber.d("resetCommand")
        try {
            error = null
            responseObject = null
            commandState = BluetoothCommandState.CREATED
            commandConnectionStateDisposable?.dispose()
            commandConnectionStateDisposable = null
            connectionManager.prepareForNewCommand()
            totalPacketsSent = 0
            receivedPackages.clear()
            requestData.clear()
            tempPayload.clear()
            setupObservables()
        } catch (e: Throwable) {
            Timber.e(e, "resetCommand: Error Disposing")
        }
    }

    override fun disposeCommand() {
        resetCommand()
    }

    /**
     * Pass shouldResetOnFinally = false when the caller resets after using the result, as
     * sendCommandAsync does. Otherwise the state goes COMPLETED or ERROR and then CREATED right
     * away.
     */
    fun getSendCommandObservable(
        reqModel: REQ?,
        shouldResetOnFinally: Boolean = true
    ): Single<RES> {
        return if (mCommandDirection == CommandDirection.ONE_WAY) {
            // A one-way command always yields emptyResponse, whatever was written.
            Single.defer { getInternalSendCommandObservable(reqModel) }.map { emptyResponse }
                .doOnSuccess {
                    commandState = BluetoothCommandState.COMPLETED
                    if (shouldResetOnFinally) {
                        Timber.d("getSendCommandObservable-doOnSuccess")
                        resetCommand()
                    }
                }
                .doOnError {
                    commandState = BluetoothCommandState.ERROR
                    if (shouldResetOnFinally) {
                        Timber.d("getSendCommandObservable-doOnSuccess")
                        resetCommand()
                    }
                }
        } else {
            Single.defer { getInternalSendCommandObservable(reqModel) }.toObservable()
                .concatMap {
                    if (hasAcknowledge) {
                        commandState =
                            BluetoothCommandState.WAITING_ACKNOWLEDGE
                    } else {
                        commandState =
                            BluetoothCommandState.RECEIVING_DATA
                    }
                    // Waits for the first true from commandCompleted, failing after
                    // receivingTimeout or when notifyError sends an error into the subject.
                    commandCompletedObservable.skipWhile { commandCompleted -> !commandCompleted }
                        .timeout(receivingTimeout, receivingTimeoutUnit)
                        .take(1)
                        .map {
                            responseObject
                                ?: emptyResponse
                        }
                }.firstOrError()
                .doOnSuccess {
                    commandState = BluetoothCommandState.COMPLETED
                    if (shouldResetOnFinally) {
                        Timber.d("getSendCommandObservable-doOnSuccess")
                        resetCommand()
                    }
                    Timber.d("Finished?")
                }
                .doOnError {
                    commandState = BluetoothCommandState.ERROR
                    if (shouldResetOnFinally) {
                        Timber.d("getSendCommandObservable-doOnSuccess")
                        resetCommand()
                    }
                }
        }
    }

    fun sendCommandAsync(
        reqModel: REQ?,
        onSuccess: (RES) -> Unit,
        onError: (Throwable) -> Unit,
        numberOfTries: Long = 1
    ) {
        // retry(numberOfTries) resubscribes up to that many extra times, so the default of 1
        // allows two attempts. Each retry reruns the deferred reset and build. A
        // BleDisconnectedException is never retried. Results arrive on the main thread after
        // resetCommand.
        connectionManager.commandDisposable = getSendCommandObservable(reqModel, false)
            .retry(numberOfTries) { error ->
                // Retry Only if different than disconnected
                if (error is BleDisconnectedException) {
                    return@retry false
                } else {
                    return@retry true
                }
            }
            .subscribeOn(connectionManager.commandScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("APP Process sendCommandAsync-Success")
                resetCommand()
                onSuccess(it)
            }, {
                Timber.d("APP Process sendCommandAsync-Error: %s", it)
                resetCommand()
                onError(it)
            })
    }
}
