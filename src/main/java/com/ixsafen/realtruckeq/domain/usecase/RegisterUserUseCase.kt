/*
 * Registers a new user only after the input passes validation and the email is not already taken,
 * then saves the user locally. createAccount chains three Completables: validate, register through
 * the registration repository, then save the mapped user model. andThen subscribes each one only
 * after the previous one completes, so a validation or duplicate error stops both registration and
 * saving. validate first loads all security questions and collects every field error into one list
 * instead of stopping at the first. Only when that list is empty does it look for an existing
 * account with the same email.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.domain.exception.UserAlreadyRegisteredException
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel
import com.ixsafen.realtruckeq.repository.model.validation.RegisterUserValidationItem
import com.ixsafen.realtruckeq.repository.util.extension.toUserModel
import com.ixsafen.voxxcore.util.ValidationUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.security.NoSuchAlgorithmException
import java.util.Optional

class RegisterUserUseCase(
    private val userRegistrationRepository: IUserRegistrationRepository,
    private val userRepository: IUserRepository,
    private val securityQuestionRepository: ISecurityQuestionRepository) : IRegisterUserUseCase {

    @Throws(NoSuchAlgorithmException::class)
    override fun createAccount(model: UserRegistrationModel): Completable =
        validate(model)
            .andThen(userRegistrationRepository.register(model))
            .andThen(userRepository.saveUser(model.toUserModel()))

    private fun validate(model: UserRegistrationModel): Completable =
        securityQuestionRepository.listAll()
            .flatMap { allSecurityQuestions ->
                val validationItems = mutableListOf<RegisterUserValidationItem>()
                // A blank email adds only EmailRequired, and the format check runs only for a
                // non-blank email, so at most one email item is added.
                when {
                    model.email.isBlank() -> {
                        validationItems.add(RegisterUserValidationItem.EmailRequired)
                    }
                    !ValidationUtils.isValidEmail(model.email) -> {
                        validationItems.add(RegisterUserValidationItem.EmailInvalid)
                    }
                }
                if (model.password.isBlank()) {
                    validationItems.add(RegisterUserValidationItem.PasswordRequired)
                }
                when {
                    // A null or blank confirmation adds only PasswordConfirmationRequired;
                    // otherwise any difference from password is reported, e.g. "abc" against "abd"
                    // adds PasswordConfirmationDoesNotMatch.
                    model.passwordConfirmation.isNullOrBlank() -> {
                        validationItems.add(RegisterUserValidationItem.PasswordConfirmationRequired)
                    }
                    model.password != model.passwordConfirmation -> {
                        validationItems.add(RegisterUserValidationItem.PasswordConfirmationDoesNotMatch)
                    }
                }
                when {
                    model.securityQuestionId.isBlank() -> {
                        validationItems.add(RegisterUserValidationItem.SecurityQuestionRequired)
                    }
                    // Ids are compared exactly against the loaded questions, so if the list is
                    // empty every non-blank id is reported invalid.
                    allSecurityQuestions.none { it.id == model.securityQuestionId } -> {
                        validationItems.add(RegisterUserValidationItem.SecurityQuestionInvalid)
                    }
                }
                if (model.securityQuestionAnswer.isBlank()) {
                    validationItems.add(RegisterUserValidationItem.SecurityQuestionAnswerRequired)
                }
                // All collected items travel together in one DataValidationException, e.g. a blank
                // email and a blank answer give a list of two.
                return@flatMap if (validationItems.any()) {
                    Single.error(DataValidationException(validationItems))
                } else {
                    Single.just(Unit)
                }
            }
            .flatMap {
                // Wrapping a hit in Optional and using defaultIfEmpty turns "no match" into a
                // value, so the check can branch; any record found fails with
                // UserAlreadyRegisteredException.
                userRegistrationRepository.getByEmail(model.email)
                    .map { Optional.of(it) }
                    .defaultIfEmpty(Optional.empty())
                    .flatMap { user ->
                        if(user.isPresent) {
                            Single.error(UserAlreadyRegisteredException())
                        } else {
                            Single.just(Unit)
                        }
                    }
            }
            .ignoreElement()
}
