/*
 * Changes the signed-in user's password: local field checks, then verification of the current
 * password by another use case, then the repository write with the id that verification yields.
 * Any failure ends the Completable and skips the later steps.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.domain.model.UpdatePasswordInputModel
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.model.validation.UpdatePasswordValidationItem
import io.reactivex.rxjava3.core.Completable

/**
 * Updates the password of the signed-in user
 */
internal class UpdatePasswordUseCase(
    private val validateUserAndPasswordUseCase: IValidateUserAndPasswordUseCase,
    private val userRegistrationRepository: IUserRegistrationRepository
) : IUpdatePasswordUseCase {

    override fun update(model: UpdatePasswordInputModel): Completable {

        // toSingleDefault(Unit) starts the Single chain only after the field checks pass.
        return validateData(model).toSingleDefault(Unit)
            .flatMap {
                validateUserAndPasswordUseCase.validate(model.currentPassword)
            }
            .flatMapCompletable {
                userRegistrationRepository.updatePassword(it.id, model.newPassword)
            }
    }

    /**
     * Gathers every broken rule into one DataValidationException; a blank current password plus a
     * mismatched confirmation yields two items.
     */
    private fun validateData(model: UpdatePasswordInputModel): Completable {
        val list = mutableListOf<UpdatePasswordValidationItem>()
        if (model.currentPassword.isBlank()) {
            list.add(UpdatePasswordValidationItem.CurrentPasswordRequired)
        }
        if (model.newPassword.isBlank()) {
            list.add(UpdatePasswordValidationItem.NewPasswordRequired)
        }
        if (model.confirmation.isBlank()) {
            list.add(UpdatePasswordValidationItem.NewPasswordConfirmationRequired)
        } else if (model.newPassword != model.confirmation) {
            list.add(UpdatePasswordValidationItem.NewPasswordConfirmationInvalid)
        }
        return if (list.any()) Completable.error(DataValidationException(list)) else Completable.complete()
    }
}
