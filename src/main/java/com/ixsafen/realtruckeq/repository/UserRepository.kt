/*
 * Wraps the user DAO in Rx streams and maps rows to UserModel. saveUser replaces all stored users
 * with the given one. The selected-vehicle update without a user id first resolves the stored user
 * and then delegates to the id-based overload.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase
import com.ixsafen.realtruckeq.repository.model.UserModel
import com.ixsafen.realtruckeq.repository.util.extension.toDbModel
import com.ixsafen.realtruckeq.repository.util.extension.database.toModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

import java.util.UUID

class UserRepository(private val database: RealTruckEQDatabase) : IUserRepository {
    /**
     * Erasing must finish before the insert runs, so after success the new row is the only one
     * stored. The DAO results are dropped, and only completion or an error reaches the caller.
     */
    override fun saveUser(model: UserModel): Completable {
        return database.userDao()
            .eraseAll()
            .flatMap { database.userDao().insert(model.toDbModel()) }
            .flatMapCompletable { Completable.complete() }
    }

    override fun getUser(): Maybe<UserModel> {
        return database.userDao()
            .getMaybe()
            .map { it.toModel() }
    }

    override fun getUserByEmail(email: String): Maybe<UserModel> {
        return database.userDao()
            .getByEmail(email)
            .map { it.toModel() }
    }

    /**
     * If no user is stored, getUser is empty and flatMapCompletable completes without updating
     * anything.
     */
    override fun updateSelectedVehicle(selectedVehicleId: UUID?): Completable {
        return getUser()
            .flatMapCompletable { updateSelectedVehicle(it.id, selectedVehicleId) }
    }

    /**
     * Both ids are stored as strings. A null vehicle id is passed on as null rather than as a
     * string.
     */
    override fun updateSelectedVehicle(userId: UUID, selectedVehicleId: UUID?): Completable {
        return database.userDao().updateSelectedVehicle(
            userId.toString(),
            selectedVehicleId?.toString()
        )
    }

    override fun eraseAll(): Completable {
        return database.userDao().eraseAll().ignoreElement()
    }
}
