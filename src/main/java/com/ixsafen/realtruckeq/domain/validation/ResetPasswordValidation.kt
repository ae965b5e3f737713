/*
 * Collects every rule the reset-password input breaks and returns an empty list when the input is
 * valid. Password and confirmation are checked independently, so both fields can report an error
 * at once.
 */
package com.ixsafen.realtruckeq.domain.validation

import com.ixsafen.realtruckeq.repository.model.ResetPasswordModel
import com.ixsafen.realtruckeq.repository.model.validation.ResetPasswordValidationItem

object ResetPasswordValidation {
    private const val MIN_PASSWORD_LENGTH = 3

    fun validate(model: ResetPasswordModel): List<ResetPasswordValidationItem> {
        val validationList = mutableListOf<ResetPasswordValidationItem>()

        if (model.password.isBlank()) {
            validationList.add(ResetPasswordValidationItem.PasswordRequired)
        } else if (model.password.length < MIN_PASSWORD_LENGTH) {
            validationList.add(ResetPasswordValidationItem.PasswordInvalid)
        }

        if (model.confirmation.isBlank()) {
            validationList.add(ResetPasswordValidationItem.ConfirmationRequired)
        } else if (model.confirmation != model.password) {
            validationList.add(ResetPasswordValidationItem.ConfirmationDoesNotMatch)
        }

        return validationList
    }
}
