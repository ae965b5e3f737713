/*
 * Changes the signed-in user's security question and answer. Unlike the password flow, the current
 * password is verified first. Only then are the fields checked, including a repository lookup that
 * the chosen question exists. Finally the id from verification is used for the repository update.
 * Any error ends the Completable and skips the later steps.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.domain.model.UpdateSecurityQuestionInputModel
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.model.validation.UpdateSecurityQuestionValidationItem
import io.reactivex.rxjava3.core.Completable
import java.util.Optional

/**
 * Updates the selected security question of the signed-in user
 */
internal class UpdateSecurityQuestionUseCase(
    private val validateUserAndPasswordUseCase: IValidateUserAndPasswordUseCase,
    private val userRegistrationRepository: IUserRegistrationRepository,
    private val securityQuestionRepository: ISecurityQuestionRepository
) : IUpdateSecurityQuestionUseCase {

    override fun update(model: UpdateSecurityQuestionInputModel): Completable {

        return validateUserAndPasswordUseCase.validate(model.currentPassword)
            .flatMap {
                // validateData completes without a value, so toSingleDefault(it) carries the
                // verification result forward for its id.
                validateData(model)
                    .toSingleDefault(it)
            }
            .flatMapCompletable {
                userRegistrationRepository.updateSecurityQuestion(
                    it.id,
                    model.newSecurityQuestionId,
                    model.newSecurityQuestionAnswer
                )
            }
    }

    /**
     * Blank checks fill the list first, and the existence lookup runs only for a non-blank id. All
     * items are reported together in one DataValidationException.
     */
    private fun validateData(model: UpdateSecurityQuestionInputModel): Completable {
        val list = mutableListOf<UpdateSecurityQuestionValidationItem>()
        if (model.newSecurityQuestionId.isBlank()) {
            list.add(UpdateSecurityQuestionValidationItem.SecurityQuestionRequired)
        }
        if (model.newSecurityQuestionAnswer.isBlank()) {
            list.add(UpdateSecurityQuestionValidationItem.SecurityQuestionAnswerRequired)
        }
        return if (model.newSecurityQuestionId.isNotBlank()) {
            securityQuestionRepository.getById(model.newSecurityQuestionId)
                .map {
                    // Wrapping in Optional lets an empty lookup still reach flatMapCompletable as
                    // Optional.empty instead of completing with no value.
                    Optional.of(it)
                }
                .defaultIfEmpty(Optional.empty())
                .flatMapCompletable {
                    // A blank answer with an unknown id yields both SecurityQuestionAnswerRequired
                    // and SecurityQuestionInvalid.
                    if (!it.isPresent) {
                        list.add(UpdateSecurityQuestionValidationItem.SecurityQuestionInvalid)
                    }
                    if (list.isEmpty()) Completable.complete() else Completable.error(
                        DataValidationException(
                            list
                        )
                    )
                }
        } else {
            return if (list.isEmpty()) Completable.complete() else Completable.error(
                DataValidationException(
                    list
                )
            )
        }
    }
}
