/*
 * Security-question update failures: a question that is missing or invalid, or an answer that is
 * missing.
 */
package com.ixsafen.realtruckeq.repository.model.validation

sealed class UpdateSecurityQuestionValidationItem : IDataValidationItem {
  object SecurityQuestionRequired : UpdateSecurityQuestionValidationItem()
  object SecurityQuestionInvalid : UpdateSecurityQuestionValidationItem()
  object SecurityQuestionAnswerRequired : UpdateSecurityQuestionValidationItem()
}
