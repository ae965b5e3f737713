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

    @Query("SELECT * FROM vehicle WHERE user_id = :userId ORDER BY created_date DESC")
    fun listAllVehicles(userId: String): Observable<List<VehicleDbGetModel>>

    @Update
    fun updateVehicle(vehicle: VehicleDbModel): Single<Int>

    @Query("DELETE FROM vehicle WHERE id = :vehicleId")
    fun deleteById(vehicleId: String): Single<Int>

    @Query("SELECT * FROM vehicle WHERE id = :id LIMIT 1")
    fun getById(id: String): Maybe<VehicleDbGetModel>

    @Query("SELECT * FROM vehicle WHERE user_id = :userId AND ds4_name = :ds4Name LIMIT 1")
    fun getByDs4Name(
        userId: String,
        ds4Name: String
    ): Maybe<VehicleDbGetModel>

    @Query("DELETE FROM vehicle")
    fun eraseAll()

    @Query("DELETE FROM vehicle WHERE user_id = :userId")
    fun deleteByUserId(userId: String): Single<Int>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun addVehicle(vehicle: VehicleDbModel): Single<Long>

    @Query("UPDATE vehicle SET ds4_session_key = :sessionKey WHERE id = :id")
    fun updateSessionKey(
        id: String,
        sessionKey: String?
    ): Completable
}
