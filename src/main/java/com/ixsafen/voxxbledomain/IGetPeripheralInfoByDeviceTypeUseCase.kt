/*
 * Declares a lookup that takes a list of device types, a master connection manager and a whitelist
 * model, and emits peripheral info or an empty Optional.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxblerepository.model.NgmmWhitelistModel
import com.ixsafen.voxxblerepository.model.PeripheralInfoModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.enumerators.DeviceType

import io.reactivex.rxjava3.core.Single

import java.util.Optional

interface IGetPeripheralInfoByDeviceTypeUseCase {
    fun get(
        deviceTypes: List<DeviceType>,
        masterConnectionManager: BluetoothConnectionManager,
        whitelistModel: NgmmWhitelistModel
    ): Single<Optional<PeripheralInfoModel>>
}
