/*
 * Registration validation failures, one singleton object per rule: first name, last name, email,
 * password and confirmation are required, the email must be valid, the confirmation must match,
 * and a security question must be chosen, valid and answered.
 */
package com.ixsafen.realtruckeq.repository.model.validation

sealed class RegisterUserValidationItem : IDataValidationItem {
  object FirstNameRequired : RegisterUserValidationItem()
  object LastNameRequired : RegisterUserValidationItem()
  object EmailRequired : RegisterUserValidationItem()
  object EmailInvalid : RegisterUserValidationItem()
  object PasswordRequired : RegisterUserValidationItem()
  object PasswordConfirmationRequired : RegisterUserValidationItem()
  object PasswordConfirmationDoesNotMatch : RegisterUserValidationItem()
  object SecurityQuestionRequired : RegisterUserValidationItem()
  object SecurityQuestionInvalid : RegisterUserValidationItem()
  object SecurityQuestionAnswerRequired : RegisterUserValidationItem()
}
