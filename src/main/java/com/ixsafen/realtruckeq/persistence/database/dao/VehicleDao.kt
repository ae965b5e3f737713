/*
 * Room DAO for vehicle rows. Its reads left-join user, so each VehicleDbGetModel carries
 * is_selected, which is 1 when the owning user's selectedVehicleId equals the vehicle id and 0
 * otherwise. Writes (update, replace-insert, deletes and the session key change) touch the vehicle
 * table alone, so UserDao changes the selection.
 */
package com.ixsafen.realtruckeq.persistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.realtruckeq.persistence.database.model.VehicleDbModel
import com.ixsafen.realtruckeq.persistence.database.model.query.VehicleDbGetModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Dao
interface VehicleDao {

    /**
     * Both vehicle and user appear in the query, so the Observable re-emits when either table
     * changes, including a selection change made through UserDao. For example, if user u1 has
     * selected v2, the list reads v1→0 and v2→1.
     */
    @Query("select v.*, case when u.selectedVehicleId = v.id then 1 else 0 end as is_selected from vehicle v left outer join user u on(v.user_id = u.id) where v.user_id = :userId")
    fun listAllVehicles(userId: String): Observable<List<VehicleDbGetModel>>

    @Update
    fun updateVehicle(vehicle: VehicleDbModel): Single<Int>

    @Query("DELETE FROM vehicle WHERE id = :vehicleId")
    fun deleteById(vehicleId: String): Single<Int>

    /**
     * The left outer join keeps a vehicle even when no user row matches. In that case
     * u.selectedVehicleId is null, the comparison is not true and is_selected is 0.
     */
    @Query("select v.*, case when u.selectedVehicleId = v.id then 1 else 0 end as is_selected from vehicle v left outer join user u on(v.user_id = u.id) where v.id = :id")
    fun getById(id: String): Maybe<VehicleDbGetModel>

    /**
     * Scoped to one user, so a vehicle with the same ds4_name under another user is not returned.
     */
    @Query("select v.*, case when u.selectedVehicleId = v.id then 1 else 0 end as is_selected from vehicle v left outer join user u on(v.user_id = u.id) where v.user_id = :userId and v.ds4_name = :ds4Name")
    fun getByDs4Name(
        userId: String,
        ds4Name: String
    ): Maybe<VehicleDbGetModel>

    /**
     * Has no Rx return type and runs synchronously. Room rejects it on the main thread unless the
     * database allows main-thread queries.
     */
    @Query("DELETE FROM vehicle")
    fun eraseAll()

    @Query("DELETE FROM vehicle WHERE user_id = :userId")
    fun deleteByUserId(userId: String): Single<Int>

    /**
     * REPLACE lets the same call either add a vehicle or overwrite a row with a conflicting key.
     * The Single emits the resulting rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addVehicle(vehicle: VehicleDbModel): Single<Long>

    /**
     * A null sessionKey stores NULL in session_key. The Completable completes even when no row has
     * the id.
     */
    @Query("UPDATE vehicle SET session_key = :sessionKey WHERE id = :id")
    fun updateSessionKey(
        id: String,
        sessionKey: String?
    ): Completable
}
