/*
 * Reads security questions from the security-question DAO and converts each row with toModel.
 * Apart from that mapping, emptiness and errors pass through from the DAO.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionModel
import com.ixsafen.realtruckeq.repository.util.extension.database.toModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class SecurityQuestionRepository(
    private val database: RealTruckEQDatabase
) : ISecurityQuestionRepository {
    /**
     * Sorts in memory after the DAO emits, by title in case-sensitive String order, so "Zone"
     * sorts before "apple".
     */
    override fun listAll(): Single<List<SecurityQuestionModel>> =
        database
            .securityQuestionDao()
            .listAll()
            .map { list ->
                list.sortedBy { it.title }.map { dbModel -> dbModel.toModel() }
            }

    override fun getById(id: String): Maybe<SecurityQuestionModel> =
        database
            .securityQuestionDao()
            .getById(id = id)
            .map { dbModel -> dbModel.toModel() }
}
