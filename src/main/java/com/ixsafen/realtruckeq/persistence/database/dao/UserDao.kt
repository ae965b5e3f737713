/*
 * Room DAO for the user table. Its reads have no filter and return one row: get re-emits on every
 * change, while getMaybe reads once. Writes cover insert, full update, a delete of all rows and a
 * targeted change of the selected vehicle.
 */
package com.ixsafen.realtruckeq.persistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.realtruckeq.persistence.database.model.UserDbModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Dao
interface UserDao {

    /**
     * With ABORT, a conflicting row fails the Single instead of overwriting the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(user: UserDbModel): Single<Long>

    /**
     * The Observable re-queries whenever the user table changes, so subscribers also see edits
     * made through updateSelectedVehicle.
     */
    @Query("SELECT * FROM user")
    fun get(): Observable<UserDbModel>

    @Query("SELECT * FROM user WHERE email = :email")
    fun getByEmail(email: String): Maybe<UserDbModel>

    @Query("SELECT * FROM user")
    fun getMaybe(): Maybe<UserDbModel>

    @Query("DELETE FROM user")
    fun eraseAll(): Single<Int>

    /**
     * Emits the number of rows updated, which is 0 when no row has the model's primary key.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(user: UserDbModel): Single<Int>

    /**
     * Changes only selectedVehicleId and leaves the rest of the row untouched. Passing null clears
     * the selection, and the VehicleDao joins then report is_selected as 0 for every vehicle.
     */
    @Query("UPDATE user SET selectedVehicleId = :selectedVehicleId WHERE id = :id")
    fun updateSelectedVehicle(id: String, selectedVehicleId: String?): Completable
}
