/*
 * Read-only Room DAO over the security_question table, which lists all rows or fetches one row by
 * id.
 */
package com.ixsafen.realtruckeq.persistence.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.ixsafen.realtruckeq.persistence.database.model.SecurityQuestionDbModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface SecurityQuestionDao {

    @Query("SELECT * FROM security_question")
    fun listAll(): Single<List<SecurityQuestionDbModel>>

    /**
     * The Maybe completes empty when no row has the given id.
     */
    @Query("SELECT * FROM security_question WHERE id = :id")
    fun getById(id: String): Maybe<SecurityQuestionDbModel>
}
