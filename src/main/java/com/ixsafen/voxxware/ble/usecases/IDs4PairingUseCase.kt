package com.ixsafen.voxxware.ble.usecases

import io.reactivex.rxjava3.core.Single

internal interface IDs4PairingUseCase {
    /**
     * Generates a public data, writes it to the remote device, and reads the remote device's
     * public data. Then uses the device's public data to compute
     * and return a secret session key.
     * Returns the computed secret session key.
     */
    fun pair(): Single<ByteArray>
}
