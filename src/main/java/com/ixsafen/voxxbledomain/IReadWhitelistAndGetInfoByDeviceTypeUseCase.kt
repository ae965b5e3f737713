/*
 * Declares a read over a master connection manager that emits a whitelist model together with
 * optional peripheral info. Filter wraps the list of device types passed in.
 */
package com.ixsafen.voxxbledomain

import com.ixsafen.voxxblerepository.model.NgmmWhitelistModel
import com.ixsafen.voxxblerepository.model.PeripheralInfoModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.enumerators.DeviceType

import io.reactivex.rxjava3.core.Single

import java.util.Optional

interface IReadWhitelistAndGetInfoByDeviceTypeUseCase {
    fun read(
        filter: Filter,
        masterConnectionManager: BluetoothConnectionManager
    ): Single<Pair<NgmmWhitelistModel, Optional<PeripheralInfoModel>>>

    class Filter(
        val deviceTypes: List<DeviceType>
    )
}
