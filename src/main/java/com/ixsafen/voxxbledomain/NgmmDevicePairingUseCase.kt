/*
 * Pairs with a device in two stages on one BLE connection, then emits the random phone id together
 * with the session key. Ds4PairingUseCase yields the session key, and Ds4AuthorizeUseCase then
 * authorizes with the phone id as the auth key. A false authorization becomes an
 * AuthorizationFailedException error.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxbledomain.model.NgmmDevicePairingResultModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.AuthorizationFailedException
import com.ixsafen.voxxware.ble.exceptions.InvalidBleConnectionException
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.usecases.Ds4AuthorizeUseCase
import com.ixsafen.voxxware.ble.usecases.Ds4PairingUseCase

import io.reactivex.rxjava3.core.Single

import timber.log.Timber

class NgmmDevicePairingUseCase : INgmmDevicePairingUseCase {
    override fun pair(
        connectionManager: BluetoothConnectionManager,
        deviceName: String,
        deviceMacAddress: String
    ): Single<NgmmDevicePairingResultModel> {
        // With no connection, the failure comes back as a Single error rather than a throw, so
        // subscribers see it in onError.
        val connection = connectionManager.connection ?: return Single.error(
            InvalidBleConnectionException(
                deviceName = deviceName,
                deviceMacAddress = deviceMacAddress
            )
        )

        // A fresh random id is drawn on every call, so a retried pairing authorizes with a
        // different auth key from any earlier attempt.
        val phoneId = PhoneId.random().value
        val pairingUseCase = Ds4PairingUseCase(connection)
        val authorizeUseCase = Ds4AuthorizeUseCase(connection)
        return pairingUseCase.pair()
            .flatMap { sessionKey ->
                Timber.d("Finished First Part (Pairing), Starting authorization")
                // The authorization result is paired with the session key because the next step
                // needs both, and mapping the authorization result alone would drop the key.
                return@flatMap authorizeUseCase.authorize(
                    authKey = phoneId,
                    sessionKey = sessionKey
                ).map { Pair(it, sessionKey) }
            }
            .flatMap { pair ->
                val authorized = pair.first
                val sessionKey = pair.second
                // Only a true result builds the model, and it carries the same phoneId that was
                // just used for authorization.
                if(authorized) {
                    Single.just(NgmmDevicePairingResultModel(phoneId, sessionKey))
                } else {
                    Single.error(AuthorizationFailedException())
                }
            }
    }
}
