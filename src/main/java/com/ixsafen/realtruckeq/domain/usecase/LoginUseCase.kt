/*
 * Logs a user in by validating the input, resolving the user from the registration store or
 * through the demo use case, and attaching vehicle details. It then saves that user as the current
 * one. Each step runs only after the previous one succeeds, so any error ends the chain before
 * anything is saved.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.LoginModel
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.realtruckeq.repository.model.validation.LoginValidationItem
import com.ixsafen.realtruckeq.repository.util.extension.toUserModel
import com.ixsafen.voxxcore.util.ValidationUtils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class LoginUseCase(
    private val userRegistrationRepository: IUserRegistrationRepository,
    private val vehicleRepository: IVehicleRepository,
    private val userRepository: IUserRepository,
    private val addDemoUserUseCase: IAddDemoUserUseCase,
) : ILoginUseCase {
    /**
     * validate() builds its Completable as soon as login is called. toSingleDefault(Unit) turns
     * that success into a value, so the lookup runs only if no validation items were found.
     */
    override fun login(username: String, password: String): Single<LoginModel> =
        validate(username, password)
            .toSingleDefault(Unit)
            .flatMap {
                // The fixed demo credentials are matched with the username compared
                // case-insensitively and the password compared exactly; any other pair goes to the
                // registration lookup, where no match becomes UserNotFoundException.
                if (username.equals("demo@sample-vendor.example", true) && password == "<DEMO_PASSWORD>")
                    addDemoUserUseCase.add()
                else userRegistrationRepository.getByUsernameAndPassword(
                    username,
                    password
                )
                    .switchIfEmpty(Single.error(UserNotFoundException()))
                    .map {
                        it.toUserModel()
                    }
            }
            .flatMap { foundUser ->
                vehicleRepository.listAllVehicles(foundUser.id)
                    .firstOrError()
                    .map { vehicles: List<VehicleModel> ->
                        foundUser
                            .apply {
                                // The first vehicle becomes the selected one, or null when the
                                // user has none. This runs before saveUser, so the stored user
                                // carries the selection.
                                selectedVehicleId = vehicles.firstOrNull()?.id
                            }
                            .let { LoginModel(user = it, vehicleCount = vehicles.count()) }
                    }
            }
            .flatMap { model ->
                userRepository.saveUser(model.user)
                    .toSingleDefault(model)
            }

    /**
     * Collects at most one item per field, so the error list holds zero to two entries. A blank
     * username with a 10000-character password yields [UsernameRequired, InvalidPassword].
     */
    private fun validate(
        username: String,
        password: String
    ): Completable =
        mutableListOf<LoginValidationItem>()
            .apply {
                // Blank is checked before format, so an empty username reports UsernameRequired
                // and not InvalidUsername.
                when {
                    username.isBlank() -> LoginValidationItem.UsernameRequired
                    !ValidationUtils.isValidEmail(username) -> LoginValidationItem.InvalidUsername
                    else -> null
                }?.run(::add)

                when {
                    password.isBlank() -> LoginValidationItem.PasswordRequired
                    password.length > MAX_PASSWORD_LENGTH -> LoginValidationItem.InvalidPassword
                    else -> null
                }?.run(::add)

            }
            .let {
                if (it.isEmpty()) Completable.complete()
                else Completable.error(DataValidationException(it))
            }

    companion object {
        /**
         * A password of 9999 characters passes; 10000 characters gives InvalidPassword.
         */
        private const val MAX_PASSWORD_LENGTH = 9999
    }
}
