/*
 * Maps vehicle rows to and from VehicleModel, and scopes name lookups, inserts and updates to the
 * user returned by IUserRepository. getSelected reads that user's selected vehicle id. When none
 * is set, it picks the first listed vehicle and writes it back through the user repository.
 * Inserts and updates fail with UserNotFoundException when no user is stored. getById, delete and
 * deleteForUser work on ids alone.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase
import com.ixsafen.realtruckeq.repository.exception.InvalidIdException
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.realtruckeq.repository.util.extension.toDbModel
import com.ixsafen.realtruckeq.repository.util.extension.database.toModel
import com.ixsafen.voxxcore.util.extension.UUIDExt
import com.ixsafen.voxxcore.util.extension.isEmpty
import com.ixsafen.voxxcore.util.extension.toUUID

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.UUID

class VehicleRepository(
    private val database: RealTruckEQDatabase,
    private val userRepository: IUserRepository
) : IVehicleRepository {
    override fun getSelected(): Maybe<VehicleModel> {
        return userRepository.getUser()
            .flatMap {
                val selectedId = it.selectedVehicleId
                // A null id and the empty UUID both count as no selection. listAllVehicles is an
                // Observable, so firstOrError takes only its first emitted list and signals an
                // error if the stream completes without emitting one.
                if (selectedId == null || selectedId == UUIDExt.empty()) {
                    // No vehicle selected yet: take the first one and store it as selected
                    return@flatMap database.vehicleDao()
                        .listAllVehicles(it.id.toString())
                        .firstOrError()
                        .flatMapMaybe { vehicleList ->
                            if (vehicleList.isEmpty()) {
                                // The user has no vehicles, so nothing is stored and the result is
                                // empty rather than an error.
                                return@flatMapMaybe Maybe.empty()
                            } else {
                                // The selection write must complete before the vehicle is emitted,
                                // so later calls take the stored-id branch below.
                                return@flatMapMaybe userRepository.updateSelectedVehicle(
                                    it.id,
                                    vehicleList[0].vehicle.id.toUUID()
                                )
                                    .andThen(Maybe.just(vehicleList[0].toModel()))
                            }
                        }
                }

                // A stored id with no matching row gives an empty result, and the stale selection
                // is left in place.
                return@flatMap database.vehicleDao()
                    .getById(selectedId.toString())
                    .map { vehicle ->
                        vehicle.toModel()
                    }
            }
    }

    override fun getById(vehicleId: UUID): Maybe<VehicleModel> {
        return database.vehicleDao()
            .getById(vehicleId.toString())
            .map {
                it.toModel()
            }
    }

    /**
     * Searches only the current user's vehicles. With no stored user the result is empty.
     */
    override fun getByDs4Name(ds4Name: String): Maybe<VehicleModel> {
        return userRepository.getUser()
            .flatMap {
                database.vehicleDao()
                    .getByDs4Name(it.id.toString(), ds4Name)
                    .map { dbModel -> dbModel.toModel() }
            }
    }

    override fun listAllVehicles(userId: UUID): Observable<List<VehicleModel>> {
        return database.vehicleDao()
            .listAllVehicles(userId.toString())
            .map { dbModelList ->
                dbModelList.map { dbModel ->
                    dbModel.toModel()
                }
            }
    }

    override fun insertVehicle(model: VehicleModel): Single<UUID> {
        // The returned UUID comes from the model built with the user id. addVehicle's own result
        // is only waited on.
        return userRepository.getUser().switchIfEmpty(Single.error(UserNotFoundException()))
            .flatMap {
                val dbModel = model.toDbModel(it.id)
                return@flatMap database.vehicleDao()
                    .addVehicle(dbModel)
                    .map { dbModel.id.toUUID() }
            }
    }

    override fun updateVehicle(model: VehicleModel): Completable {
        // Rejects a missing or empty id before any user lookup or database write.
        if (model.id == null || model.id?.isEmpty() == true) {
            return Completable.error(InvalidIdException())
        }

        // The DAO's update result is discarded by ignoreElement, so updating a nonexistent vehicle
        // still completes.
        return userRepository.getUser().switchIfEmpty(Maybe.error(UserNotFoundException()))
            .flatMapSingle {
                database.vehicleDao().updateVehicle(model.toDbModel(it.id))
            }
            .ignoreElement()
    }

    /**
     * Returns true when at least one row was removed, so an unknown id gives false rather than an
     * error.
     */
    override fun delete(vehicleId: UUID): Single<Boolean> {
        return database.vehicleDao()
            .deleteById(vehicleId.toString())
            .map { deletedCount -> deletedCount > 0 }
    }

    /**
     * Emits the number of vehicle rows removed for that user, which may be zero.
     */
    override fun deleteForUser(userId: UUID): Single<Int> {
        return database.vehicleDao()
            .deleteByUserId(userId.toString())
    }
}
