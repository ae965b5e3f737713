/*
 * Converts a stored security question row into the repository model, copying its id and title
 * unchanged.
 */
package com.ixsafen.realtruckeq.repository.util.extension.database

import com.ixsafen.realtruckeq.persistence.database.model.SecurityQuestionDbModel
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionModel

fun SecurityQuestionDbModel.toModel() = SecurityQuestionModel(
    id = id,
    title = title
)
