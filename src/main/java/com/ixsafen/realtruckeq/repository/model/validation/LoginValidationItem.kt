/*
 * Login validation failures: a username or a password that is either missing or invalid.
 */
package com.ixsafen.realtruckeq.repository.model.validation

sealed class LoginValidationItem : IDataValidationItem {
  object UsernameRequired : LoginValidationItem()
  object InvalidUsername : LoginValidationItem()
  object PasswordRequired : LoginValidationItem()
  object InvalidPassword : LoginValidationItem()
}
