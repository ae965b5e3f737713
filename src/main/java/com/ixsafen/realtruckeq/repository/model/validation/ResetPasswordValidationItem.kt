/*
 * Reset-password validation failures: the new password can be missing or invalid, and its
 * confirmation missing or mismatched.
 */
package com.ixsafen.realtruckeq.repository.model.validation

sealed class ResetPasswordValidationItem : IDataValidationItem {
  object PasswordRequired : ResetPasswordValidationItem()
  object PasswordInvalid : ResetPasswordValidationItem()
  object ConfirmationRequired : ResetPasswordValidationItem()
  object ConfirmationDoesNotMatch : ResetPasswordValidationItem()
}
