/*
 * Runs a key exchange with the remote device over the SECURITY_BIDIRECTIONAL characteristic and
 * emits the resulting session key. pair() reads a 17-byte common packet (one base byte plus a
 * 16-byte modulus) and checks it. It then builds the key exchange and writes the local public
 * data. Next it reads the 16-byte remote public data, rewriting fresh public data when the device
 * asks for a retry. Finally it derives the session key. keyExchange is set in the common-data step
 * and read by every later step, so the steps must run in this order, and the whole chain fails
 * after 15 seconds.
 */
package com.ixsafen.voxxware.ble.usecases

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.security.DiffieHellmanKeyExchange
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import com.ixsafen.voxxware.utils.ext.readCharacteristicPacketData
import com.ixsafen.voxxware.utils.ext.writeCharacteristicDataPacket
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Pairing use case of the DS4 device.
 */
internal class Ds4PairingUseCase(private val connection: RxBleConnection) : IDs4PairingUseCase {
    /**
     * Holds the packet length each step expects: 17 is the base byte plus 16 modulus bytes, and
     * the remote public data is 16 bytes.
     */
    abstract class PairingState private constructor(val validPacketLength: Int) {
        object CommonData : PairingState(17)
        object RemotePublicData : PairingState(16) {
            /**
             * A 1-byte reply instead of public data is a rejection whose bit at
             * PHONE_RETRY_WITH_NEW_PUBLIC_DATA_BIT_INDEX says whether to send new public data.
             */
            const val invalidPacketLength = 1
        }
        object Complete : PairingState(0)
    }

    /**
     * Each subclass carries the raw bytes or base that failed. Timeout here means the retry limit
     * was passed, not the Rx timeout in pair().
     */
    abstract class PairingError private constructor(message: String? = null): Throwable(message) {
        class Timeout(val bytes: ByteArray) : PairingError()
        class InvalidCommonData(val bytes: ByteArray) : PairingError()
        class InvalidCommonBase(val base: Byte) : PairingError()
        class InvalidCommonModulus(val bytes: ByteArray) : PairingError()
        class InvalidPublicData(val bytes: ByteArray) : PairingError()
    }

    /**
     * Lets the map step record a verdict on the read bytes, which the following flatMap turns into
     * a value or an error for retryWhen.
     */
    private class ReadCharacteristicPublicData(
        val bytes: ByteArray,
        val error: Throwable?,
    )

    /**
     * Written in processCommonData and read by the retry path and processRemotePublicData; reading
     * it before the first write throws, hence the guard in processRemotePublicData.
     */
    @Volatile
    private lateinit var keyExchange: DiffieHellmanKeyExchange

    private val writeDelay: Long = 200
    private val writeDelayUnit: TimeUnit = TimeUnit.MILLISECONDS

    /**
     * With 3, the device may ask for new public data three times; the fourth request ends in
     * PairingError.Timeout.
     */
    private val maxDataRetries: Int = 3

    private val timeout: Long = 15
    private val timeoutUnit: TimeUnit = TimeUnit.SECONDS

    override fun pair(): Single<ByteArray> {
        return connection
            .readCharacteristicPacketData(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)
            .flatMap { bytes ->
                Timber.d("pair-readCharacteristic(${bytes.size}): ${bytes.printableString()}")
                // Checking the length first guarantees that processCommonData can index byte 0 and
                // modulus bytes 12 to 15.
                val validDataResult = if (bytes.size != PairingState.CommonData.validPacketLength) {
                    Single.error(PairingError.InvalidCommonData(bytes))
                } else {
                    processCommonData(connection, bytes)
                }

                validDataResult
            }
            .flatMap { readCharacteristicForPublicData(connection) }
            .flatMap { remotePublicData -> processRemotePublicData(remotePublicData) }
            .timeout(timeout, timeoutUnit)
    }

    private fun processCommonData(
        connection: RxBleConnection,
        commonData: ByteArray
    ): Single<Unit> {
        val base = commonData[0]
        // For a 17-byte packet this leaves a 16-byte modulus, indices 0 to 15.
        val modulus = commonData.drop(1).toByteArray()
        return when {
            !isValidCommonBase(base) -> Single.error(PairingError.InvalidCommonBase(base))
            !isValidCommonModulus(modulus) ->
                Single.error(PairingError.InvalidCommonModulus(modulus))
            else -> {
                // Initialize the KeyExchange object.
                keyExchange = DiffieHellmanKeyExchange(base, modulus)
                // The public data must be computed before getPublicData is called.
                keyExchange.computePublicData()
                val publicData = keyExchange.getPublicData()
                Timber.d("processCommonData - " +
                        "Will write characteristic(${publicData.size}): " +
                        publicData.printableString()
                )
                // The write result is discarded, and the 200 ms delay gives the device time before
                // the next read.
                connection
                    .writeCharacteristicDataPacket(
                        NgmmCharacteristics.SECURITY_BIDIRECTIONAL,
                        publicData
                    )
                    .map { Unit }
                    .delay(writeDelay, writeDelayUnit)
            }
        }
    }

    /**
     * Ensures that none of the last four bytes of the modulus is 0.
     */
    private fun isValidCommonModulus(commonData: ByteArray): Boolean =
        commonData[12] != 0.toByte()
                && commonData[13] != 0.toByte()
                && commonData[14] != 0.toByte()
                && commonData[15] != 0.toByte()

    /**
     * Retries using writeCharacteristic to send the remote device informs of a retry.
     */
    private fun readCharacteristicForPublicData(connection: RxBleConnection): Single<ByteArray> {
        // Created once for each call, so the count survives each resubscription made by retryWhen
        // but restarts on every pair().
        val retryCount = AtomicInteger(0)
        return connection
            .readCharacteristicPacketData(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)
            .map { remotePublicData ->
                Timber.d("readCharacteristicForPublicData-1 " +
                        "(${remotePublicData.size}): ${remotePublicData.printableString()}")

                val error = when {
                    // Only a 1-byte reply can request a retry; the flag comes from its single
                    // byte.
                    remotePublicData.size == PairingState.RemotePublicData.invalidPacketLength ->
                        InvalidPublicDataError(
                            remotePublicData,
                            Bytes.isBitSet(
                                remotePublicData[0],
                                PHONE_RETRY_WITH_NEW_PUBLIC_DATA_BIT_INDEX
                            )
                        )
                    // Any other length besides 16 fails at once with shouldRetry false.
                    remotePublicData.size != PairingState.RemotePublicData.validPacketLength ->
                        InvalidPublicDataError(remotePublicData, false)
                    else -> null
                }

                ReadCharacteristicPublicData(remotePublicData, error)
            }.flatMap {
                if (it.error != null) {
                    Single.error(it.error)
                } else {
                    Single.just(it.bytes)
                }
            }.retryWhen { errors ->
                errors.flatMapSingle {  throwable ->
                    when (throwable) {
                        is InvalidPublicDataError -> {
                            // Counted before the check, so the first retry request makes the count
                            // 1; counts 1 to 3 rewrite, and count 4 fails.
                            retryCount.incrementAndGet()
                            if (throwable.shouldRetry && retryCount.get() <= maxDataRetries) {
                                // New public data from the same base and modulus; once this write
                                // succeeds, retryWhen resubscribes and the characteristic is read
                                // again.
                                keyExchange.computePublicData();
                                val publicData = keyExchange.getPublicData()
                                Timber.d("readCharacteristicForPublicData: " +
                                        "will write characteristic " +
                                        "(${publicData.size}): " +
                                        publicData.printableString()
                                )
                                connection
                                    .writeCharacteristicDataPacket(
                                        NgmmCharacteristics.SECURITY_BIDIRECTIONAL,
                                        publicData
                                    )
                                    .delay(writeDelay, writeDelayUnit)
                                    .map {}
                            } else if (throwable.shouldRetry && retryCount.get() > maxDataRetries) {
                                Single.error(PairingError.Timeout(throwable.bytes))
                            } else {
                                Single.error(PairingError.InvalidPublicData(throwable.bytes))
                            }
                        }
                        else -> Single.error(throwable)
                    }
                }
            }
    }

    private fun processRemotePublicData(remotePublicData: ByteArray): Single<ByteArray> {
        // Returns the failure inside the Single instead of throwing when the common-data step
        // never ran.
        if (!::keyExchange.isInitialized) return Single.error(UninitializedPropertyAccessException("keyExchange"))
        keyExchange.computeSessionKey(remotePublicData)
        Timber.d("Computed Session Key (${keyExchange.getSessionKey().size} bytes)")
        // Emits the key after the same 200 ms pause used after writes.
        return Single.just(keyExchange.getSessionKey()).delay(writeDelay, writeDelayUnit)
    }

    /**
     * Byte.toUInt sign-extends, so a negative byte such as -128 becomes a large value and passes;
     * only 0 and 1 are rejected.
     */
    private fun isValidCommonBase(commonBase: Byte) = commonBase.toUInt() >= 2u

    companion object {
        /**
         * Bit index checked in the 1-byte rejection reply.
         */
        private const val PHONE_RETRY_WITH_NEW_PUBLIC_DATA_BIT_INDEX = 7
    }

    /**
     * shouldRetry is true only when a 1-byte reply has its retry bit set.
     */
    private class InvalidPublicDataError(val bytes: ByteArray, val shouldRetry: Boolean) : Throwable()
}
