/*
 * Authorizes a BLE connection by a challenge-response exchange over one bidirectional security
 * characteristic. authorize reads a challenge, builds a reply from the auth key, challenge and
 * session key with ChallengeResponse, writes it, then reads a result packet. Both reads tell
 * packets apart by length: one length means "read again after a delay" up to maxDataRetries, the
 * accepted lengths pass on, and any other length fails with a ChallengeError. The public tuning
 * fields are read when authorize is called or while its chain runs, so change them before
 * subscribing.
 */
package com.ixsafen.voxxware.ble.usecases

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxware.ble.security.ChallengeResponse
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics.SECURITY_BIDIRECTIONAL
import com.ixsafen.voxxware.utils.ext.readCharacteristicPacketData
import com.ixsafen.voxxware.utils.ext.writeCharacteristicDataPacket
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class Ds4AuthorizeUseCase(
        private val connection: RxBleConnection
) : IDs4AuthorizeUseCase {

    override fun authorize(authKey: ByteArray, sessionKey: ByteArray): Single<Boolean> {
        // Each stage runs only after the one before succeeds, and any error ends the chain.
        // Success means the result read is exactly one zero byte. The timeout covers the whole
        // sequence, retries and delays included, and signals RxJava's TimeoutException when it
        // expires.
        return readChallengeRequest(connection)
                .map { Triple(authKey, sessionKey, it) }
                .flatMap { (authKey, sessionKey, challenge) ->
                    processChallengeResponse(connection, authKey, challenge, sessionKey) }
                .flatMap { readCharacteristicForChallengeResponse(connection) }
                .map { it.size == 1 && it[0] == 0x00.toByte() }
                .timeout(timeout, timeoutUnit)
    }

    private fun processChallengeResponse(
            connection: RxBleConnection,
            authKey: ByteArray,
            challenge: ByteArray,
            sessionKey: ByteArray
    ): Single<Unit> {
        val challengeResponse = ChallengeResponse.build(authKey, challenge, sessionKey)
        Timber.d("writeChallengeResponse-(${challengeResponse.size}): ${challengeResponse.printableString()}")
        // The write's completion is delayed by writeDelay, so the result read of the same
        // characteristic starts 150 ms after the write finishes.
        return connection.writeCharacteristicDataPacket(SECURITY_BIDIRECTIONAL, challengeResponse)
                .map { Unit }
                .delay(writeDelay, writeDelayUnit)
    }

    /**
     * Expected packet lengths. A challenge request is accepted at 17 or 8 bytes and re-read at 16.
     * A challenge response is accepted at 1 byte and re-read at 8.
     */
    sealed class ChallengeState {
        object ChallengeRequest: ChallengeState() {
            const val VALUE_ALTERNATE = 8
            const val VALUE = 17
            const val READING = 16
        }
        object ChallengeResponse: ChallengeState() {
            const val VALUE = 1
            const val READING = 8
        }
    }

    /**
     * Internal marker for an unexpected length. shouldRetry selects between re-reading and failing
     * with a public ChallengeError.
     */
    private class InvalidDataError(
            val bytes: ByteArray,
            val shouldRetry: Boolean
    ) : Throwable()

    /**
     * Carries a read packet with its verdict, so the next step can either emit the bytes or raise
     * the error.
     */
    private class ReadCharacteristicRetryData(
            val bytes: ByteArray,
            val error: Throwable?
    )

    private fun readChallengeRequest(connection: RxBleConnection): Single<ByteArray> {
        /**
         * The counter is created once per call and is not reset between resubscriptions. With
         * maxDataRetries 3, four 16-byte reads in a row give counts 1 to 3, which retry, then 4,
         * which raises RequestTimeout. That is at most four reads and three delays.
         */
        val count = AtomicInteger(0)
        return connection.readCharacteristicPacketData(SECURITY_BIDIRECTIONAL)
                .map { bytes ->
                    Timber.d("readCharacteristicForChallengeRequest-(${bytes.size}): ${bytes.printableString()}")
                    val err = when(bytes.size) {
                        ChallengeState.ChallengeRequest.READING -> InvalidDataError(bytes, true)
                        ChallengeState.ChallengeRequest.VALUE,
                        ChallengeState.ChallengeRequest.VALUE_ALTERNATE -> null
                        else -> InvalidDataError(bytes, false)
                    }
                    ReadCharacteristicRetryData(bytes, err)
                }
                .flatMap {
                    when (it.error) {
                        null -> Single.just(it)
                        else -> Single.error(it.error)
                    }
                }
                .map { it.bytes }
                .retryWhen { errors ->
                    errors.flatMapSingle { err ->
                        when(err) {
                            is InvalidDataError -> {
                                when {
                                    // incrementAndGet runs before the shouldRetry test, so a
                                    // non-retryable packet also advances the counter. That has no
                                    // effect, because such a packet ends the chain with
                                    // InvalidRequestData.
                                    count.incrementAndGet() > maxDataRetries && err.shouldRetry ->
                                        Single.error(ChallengeError.RequestTimeout(err.bytes))
                                    // Emitting the timer value makes retryWhen resubscribe, which
                                    // performs a fresh characteristic read.
                                    err.shouldRetry ->
                                        Single.timer(
                                                readDataDelay,
                                                readDataDelayUnit
                                        )
                                    else ->
                                        Single.error(ChallengeError.InvalidRequestData(err.bytes))
                                }
                            }
                            else -> Single.error(err)
                        }
                    }
                }
    }

    private fun readCharacteristicForChallengeResponse (
            connection: RxBleConnection
    ): Single<ByteArray> {
        val count = AtomicInteger(0)
        return connection.readCharacteristicPacketData(SECURITY_BIDIRECTIONAL)
                .map { bytes ->
                    Timber.d("readCharacteristicForChallengeResponse-(${bytes.size}): ${bytes.printableString()}")
                    // Any length other than 8 or 1 gives a ChallengeError directly, not an
                    // InvalidDataError, so retryWhen re-emits it unchanged through its outer else
                    // branch.
                    val err = when(bytes.size) {
                        ChallengeState.ChallengeResponse.READING ->
                            InvalidDataError(bytes, true)
                        ChallengeState.ChallengeResponse.VALUE -> null
                        else -> ChallengeError.InvalidResponseData(bytes)
                    }
                    ReadCharacteristicRetryData(bytes, err)
                }
                .flatMap {
                    when(it.error) {
                        null -> Single.just(it.bytes)
                        else -> Single.error(it.error)
                    }
                }
                .retryWhen { errors ->
                    errors.flatMapSingle { err ->
                        when(err) {
                            is InvalidDataError -> when {
                                count.incrementAndGet() > maxDataRetries && err.shouldRetry ->
                                    Single.error(ChallengeError.ResponseTimeout(err.bytes))
                                err.shouldRetry ->
                                    Single.timer(
                                            readDataDelay,
                                            readDataDelayUnit
                                    )
                                else -> Single.error(ChallengeError.InvalidResponseData(err.bytes))
                            }
                            else -> Single.error(err)
                        }
                    }
                }
    }

    /**
     * Retries allowed after the first re-readable packet. Each read method counts separately
     * against this value.
     */
    var maxDataRetries = 3

    var readDataDelay : Long = 100
    var readDataDelayUnit : TimeUnit = TimeUnit.MILLISECONDS

    /**
     * Upper bound on the whole authorize sequence.
     */
    var timeout: Long = 15
    var timeoutUnit: TimeUnit = TimeUnit.SECONDS

    private val writeDelay : Long = 150
    private val writeDelayUnit : TimeUnit = TimeUnit.MILLISECONDS

    /**
     * Public failures of authorize. Each one holds the last packet read and carries no message.
     */
    sealed class ChallengeError(message: String? = null): Throwable(message) {
        class RequestTimeout(val bytes: ByteArray): ChallengeError()
        class InvalidRequestData(val bytes: ByteArray): ChallengeError()
        class ResponseTimeout(val bytes: ByteArray): ChallengeError()
        class InvalidResponseData(val bytes: ByteArray): ChallengeError()
    }
}
