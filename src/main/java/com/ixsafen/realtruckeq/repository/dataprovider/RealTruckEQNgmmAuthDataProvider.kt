/*
 * Looks up the current user's vehicle by BLE device name and returns that vehicle's stored auth or
 * session key as bytes.
 */
package com.ixsafen.realtruckeq.repository.dataprovider

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import com.ixsafen.voxxware.ble.provider.INgmmAuthDataProvider

import io.reactivex.rxjava3.core.Maybe

class RealTruckEQNgmmAuthDataProvider(
    private val database: RealTruckEQDatabase,
    private val userRepository: IUserRepository
) : INgmmAuthDataProvider {

    /**
     * Gets the user first, then queries by the user id as text plus deviceName. An empty user or
     * an unmatched vehicle completes the Maybe empty. Otherwise the hex authKey is converted with
     * hexToByteArray.
     */
    override fun getAuthKey(deviceName: String): Maybe<ByteArray> =
        userRepository.getUser().flatMap {
            database.vehicleDao().getByDs4Name(it.id.toString(), deviceName).map {
                it.vehicle.authKey.hexToByteArray()
            }
        }

    /**
     * Same two-step lookup as getAuthKey, but returns the sessionKey bytes.
     */
    override fun getSessionKey(deviceName: String): Maybe<ByteArray> =
        userRepository.getUser().flatMap {
            database.vehicleDao().getByDs4Name(it.id.toString(), deviceName).map {
                it.vehicle.sessionKey.hexToByteArray()
            }
        }

}
