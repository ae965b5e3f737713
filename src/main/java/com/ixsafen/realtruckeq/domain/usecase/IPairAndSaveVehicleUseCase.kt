package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.model.PairAndSaveVehicleInputModel
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.rxjava3.core.Completable

/**
 * Pairs the master node over the given BLE connection, then saves the vehicle described by the
 * model.
 */
interface IPairAndSaveVehicleUseCase {
    /**
     * @param connectionManager: this is the DS4 BLE connection
     * @param model contains the required information to pair the master node and save the vehicle
     */
    fun pairAndSave(
        connectionManager: BluetoothConnectionManager,
        model: PairAndSaveVehicleInputModel
    ): Completable
}
