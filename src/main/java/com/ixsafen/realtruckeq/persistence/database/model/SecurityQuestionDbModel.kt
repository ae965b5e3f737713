package com.ixsafen.realtruckeq.persistence.database.model

import java.util.UUID

/**
 * Each construction without an id draws a fresh random UUID; copy() keeps the existing one.
 */
data class SecurityQuestionDbModel(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val language: String,
)
