/*
 * Defines read access to security questions: all of them as a Single, or one by string id as a
 * Maybe.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.repository.model.SecurityQuestionModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface ISecurityQuestionRepository {
    fun listAll(): Single<List<SecurityQuestionModel>>
    fun getById(id: String): Maybe<SecurityQuestionModel>
}
