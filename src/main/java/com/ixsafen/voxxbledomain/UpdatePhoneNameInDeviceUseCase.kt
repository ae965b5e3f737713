/*
 * Renames this phone's entry in the device whitelist. It looks up the auth key stored for
 * deviceName, and a missing key fails with NoPhoneId. It then reads the whitelist, retrying once,
 * and takes the index of the entry whose phoneId bytes equal the key by content, or -1 if none
 * match. A valid index triggers the rename. The rename response is discarded, so callers see only
 * completion or an error.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxbledomain.exception.UpdatePhoneNameInDeviceUseCaseException
import com.ixsafen.voxxware.ble.commands.whitelist.WhitelistReadCommand
import com.ixsafen.voxxware.ble.commands.whitelist.WhitelistRenameCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.WhitelistRenameReqModel
import com.ixsafen.voxxware.ble.provider.INgmmAuthDataProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class UpdatePhoneNameInDeviceUseCase(
    private val authDataProvider: INgmmAuthDataProvider,
) : IUpdatePhoneNameInDeviceUseCase {
    override fun update(
        connectionManager: BluetoothConnectionManager,
        newName: String,
        deviceName: String,
    ): Completable {
        // An empty auth-key lookup becomes a NoPhoneId error, so no whitelist read is attempted
        // without a key.
        return authDataProvider.getAuthKey(deviceName)
            .switchIfEmpty(Single.error(UpdatePhoneNameInDeviceUseCaseException.NoPhoneId(deviceName)))
            .flatMap { authKey ->
                WhitelistReadCommand(connectionManager)
                    .getSendCommandObservable(null)
                    .retry(1L)
                    .map { resModel ->
                        resModel.trustedDeviceList
                            .find { it.phoneId.value.contentEquals(authKey) }?.index ?: -1
                    }
            }.flatMap { phoneIndex ->
                if (phoneIndex > 0 && phoneIndex <= 8) {
                    // Reached only for an index from 1 to 8; for example, index 3 renames slot 3
                    // to newName.
                    WhitelistRenameCommand(connectionManager)
                        .getSendCommandObservable(
                            WhitelistRenameReqModel(
                                phoneIndex,
                                newName,
                            ),
                        )
                } else {
                    // A missing match (-1), index 0 or any index above 8 all end here.
                    Single.error(UpdatePhoneNameInDeviceUseCaseException.DeviceNotFoundInWhitelist(deviceName))
                }
            }.ignoreElement()
    }
}
