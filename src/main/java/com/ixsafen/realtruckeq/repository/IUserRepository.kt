/*
 * Defines how the stored user is read, saved and erased, and how its selected vehicle changes,
 * including an overload that names the target user.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.repository.model.UserModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

import java.util.UUID

interface IUserRepository {
    fun getUser(): Maybe<UserModel>
    fun getUserByEmail(email: String): Maybe<UserModel>
    fun saveUser(model: UserModel): Completable
    fun updateSelectedVehicle(selectedVehicleId: UUID?): Completable
    /**
     * A null selectedVehicleId is accepted by both overloads.
     */
    fun updateSelectedVehicle(userId: UUID, selectedVehicleId: UUID?): Completable
    fun eraseAll(): Completable
}
