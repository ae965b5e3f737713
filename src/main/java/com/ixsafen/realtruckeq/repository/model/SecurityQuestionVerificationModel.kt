/*
 * Binds a security-question answer string to a user identified by UUID.
 */
package com.ixsafen.realtruckeq.repository.model

import java.util.UUID

data class SecurityQuestionVerificationModel(
    val userId: UUID,
    val answer: String
)
