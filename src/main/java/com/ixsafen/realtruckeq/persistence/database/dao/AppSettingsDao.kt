/*
 * Room DAO for the app_settings table, with every call returned as an RxJava type. It offers two
 * insert variants with different conflict policies, a one-time read of the row whose id is '1', a
 * read that re-emits on changes, an update and a delete of all rows.
 */
package com.ixsafen.realtruckeq.persistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.realtruckeq.persistence.database.model.AppSettingsDbModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

@Dao
interface AppSettingsDao {

    /**
     * With ABORT, inserting a row that conflicts with an existing one fails the Completable. By
     * contrast, insertIfNecessary uses IGNORE and keeps the existing row without signalling an
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(model: AppSettingsDbModel): Completable

    @Query("SELECT * FROM app_settings WHERE id = '1'")
    fun getMaybe(): Maybe<AppSettingsDbModel>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIfNecessary(model: AppSettingsDbModel): Completable

    /**
     * The Observable re-queries and emits again whenever app_settings changes. Because the return
     * type is a single model, each emission carries one row even though the query has no WHERE
     * clause.
     */
    @Query("SELECT * FROM app_settings")
    fun getObservable(): Observable<AppSettingsDbModel>

    @Query("DELETE FROM app_settings")
    fun eraseAll(): Completable

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(model: AppSettingsDbModel): Completable
}
