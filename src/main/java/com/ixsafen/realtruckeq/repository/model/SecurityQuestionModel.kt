package com.ixsafen.realtruckeq.repository.model

/**
 * Spinners show it through an ArrayAdapter, which displays toString(), hence the title.
 */
data class SecurityQuestionModel(
    val id: String,
    val title: String
) {
    override fun toString() = title
}
