/*
 * Contract for checking a DS4 master connection before pairing: the Single pairs the ngmm
 * whitelist with peripheral info, which is wrapped in Optional because it may be absent.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.voxxblerepository.model.NgmmWhitelistModel
import com.ixsafen.voxxblerepository.model.PeripheralInfoModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Single

import java.util.Optional

interface IValidateDs4BeforePairingUseCase {
    /**
     * Returns the ngmm whitelist and the peripheral info
     */
    fun validate(masterConnectionManager: BluetoothConnectionManager): Single<Pair<NgmmWhitelistModel, Optional<PeripheralInfoModel>>>
}
