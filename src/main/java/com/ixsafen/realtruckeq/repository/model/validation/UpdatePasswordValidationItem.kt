/*
 * Update-password validation failures: the current and new passwords are required, and the
 * new-password confirmation can be missing or invalid.
 */
package com.ixsafen.realtruckeq.repository.model.validation

sealed class UpdatePasswordValidationItem : IDataValidationItem {
  object CurrentPasswordRequired : UpdatePasswordValidationItem()
  object NewPasswordRequired : UpdatePasswordValidationItem()
  object NewPasswordConfirmationRequired : UpdatePasswordValidationItem()
  object NewPasswordConfirmationInvalid : UpdatePasswordValidationItem()
}
