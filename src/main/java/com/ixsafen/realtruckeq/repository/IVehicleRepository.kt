/*
 * Defines vehicle storage for each user. A user's vehicle list comes as an Observable that can
 * emit more than once. Single lookups come as Maybe, and inserts emit a UUID.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.repository.model.VehicleModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.UUID

interface IVehicleRepository {
    fun listAllVehicles(userId: UUID): Observable<List<VehicleModel>>
    fun insertVehicle(model: VehicleModel): Single<UUID>
    fun updateVehicle(model: VehicleModel): Completable
    /**
     * Deleting one vehicle reports a Boolean, while deleteForUser reports an Int.
     */
    fun delete(vehicleId: UUID): Single<Boolean>
    fun deleteForUser(userId: UUID): Single<Int>
    fun getById(vehicleId: UUID): Maybe<VehicleModel>
    fun getByDs4Name(ds4Name: String): Maybe<VehicleModel>
    fun getSelected(): Maybe<VehicleModel>
}
