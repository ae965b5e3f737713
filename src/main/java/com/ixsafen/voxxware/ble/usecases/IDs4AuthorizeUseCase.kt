package com.ixsafen.voxxware.ble.usecases

import io.reactivex.rxjava3.core.Single

internal interface IDs4AuthorizeUseCase {
    /**
     * Authorizes the client-device pairing.
     * Returns an authorization result of the pairing.
     * @param authKey Authorization key used to authorize a device.
     * @param sessionKey Pre-computed pairing session key.
     */
    fun authorize(authKey: ByteArray, sessionKey: ByteArray): Single<Boolean>
}
