/*
 * Inserts a given number of placeholder vehicles numbered from 1 and completes when the insert
 * stream ends. Only vehicle 1 is marked as selected.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class AddDummyVehiclesUseCase(
    val vehicleRepository: IVehicleRepository
) :IAddDummyVehiclesUseCase {

    override fun add(count: Int): Completable {
        val itemsToAdd = mutableListOf<Int>()
        // For a count of 3 the list is [1, 2, 3]; a count of zero or less leaves it empty, so the
        // Completable completes without inserting anything.
        for (i in (0 until count)){
            itemsToAdd.add(i + 1)
        }
        return Observable.fromIterable(itemsToAdd)
            .switchMap { index ->
                val vehicle = VehicleModel(
                    vehicleName = "My Vehicle "+ index,
                    ds4Name = "DEI-"+ index,
                    ds4MacAddress = "00:00:00:00:00",
                    ccmName = "DEIP"+ index,
                    ccmMacAddress = "00:00:00:00:00",
                    authKey = ByteArray(0),
                    sessionKey = ByteArray(0),
                    isSelected = index == 1
                )
                // ignoreElements drops each insert's result, so the caller only sees completion or
                // an error.
                vehicleRepository.insertVehicle(vehicle).toObservable()
            }
            .ignoreElements()
    }
}
