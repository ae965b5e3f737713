/*
 * Room DAO for the auth_info table, providing an insert that replaces on conflict, a one-time read
 * of a single row and a delete of all rows.
 */
package com.ixsafen.realtruckeq.persistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixsafen.realtruckeq.persistence.database.model.AuthInfoDbModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface AuthInfoDao {

    /**
     * REPLACE deletes any conflicting row before inserting, and the Single emits the rowid of the
     * new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(authInfo: AuthInfoDbModel): Single<Long>

    @Query("SELECT * FROM auth_info")
    fun getMaybe(): Maybe<AuthInfoDbModel>

    /**
     * Emits the number of deleted rows, which is 0 when the table was already empty.
     */
    @Query("DELETE FROM auth_info")
    fun eraseAll(): Single<Int>
}
