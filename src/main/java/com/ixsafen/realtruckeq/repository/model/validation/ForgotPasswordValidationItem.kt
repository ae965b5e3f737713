/*
 * Lists the validation failures a forgot-password form can report for its email field.
 */
package com.ixsafen.realtruckeq.repository.model.validation

sealed class ForgotPasswordValidationItem : IDataValidationItem {
  object EmailRequired : ForgotPasswordValidationItem()
  object EmailInvalid : ForgotPasswordValidationItem()
}
