/*
 * Recreates the demo account from scratch as one RxJava chain in which each step runs only after
 * the previous one succeeds, so any error skips the rest. It looks up an existing registration for
 * the fixed demo email and, if one is found, deletes its vehicles and then its registration. It
 * then registers a fresh demo user under the first stored security question and saves a matching
 * current-user record. Next it adds three dummy vehicles, and finally it reloads the registration
 * by email and maps it to a UserModel.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.model.UserModel
import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel
import com.ixsafen.realtruckeq.repository.util.extension.toUserModel
import io.reactivex.rxjava3.core.Single
import java.util.Optional

class AddDemoUserUseCase(
    private val userRegistrationRepository: IUserRegistrationRepository,
    private val securityQuestionRepository: ISecurityQuestionRepository,
    private val vehicleRepository: IVehicleRepository,
    private val addDummyVehiclesUseCase: IAddDummyVehiclesUseCase,
    private val userRepository: IUserRepository
) :IAddDemoUserUseCase {
    override fun add(): Single<UserModel> {
        val demoLogin = "demo@sample.example"
        // Wrapping the lookup in Optional turns an empty result into a value, so the chain goes on
        // to registration instead of ending when no demo exists yet.
        return userRegistrationRepository.getByEmail(demoLogin)
            .map { Optional.of(it) }
            .switchIfEmpty(Single.just(Optional.empty()))
            .flatMap { currentDemo ->
                if(!currentDemo.isPresent) {
                    // With no previous demo there is nothing to delete, so Unit is emitted just to
                    // keep the chain moving.
                    Single.just(Unit)
                } else {
                    val demo = currentDemo.get()
                    // Vehicles are deleted before the registration, and both deletions are keyed
                    // by the old registration's id.
                    vehicleRepository.deleteForUser(demo.id)
                        .flatMap { vehiclesDeleted ->
                            userRegistrationRepository.delete(demo.id).map { Unit }
                        }
                }
            }
            .flatMap {
                securityQuestionRepository.listAll()
            }
            .flatMap { securityQuestions ->
                val securityQuestion = securityQuestions.firstOrNull()
                // When no security questions are stored, the id falls back to an empty string
                // instead of failing the chain.
                val securityQuestionId = securityQuestion?.id ?: ""

                val model = UserRegistrationModel(
                    firstName = "John",
                    lastName = "Smith",
                    username = demoLogin,
                    email = demoLogin,
                    password = "<DEMO_PASSWORD>",
                    passwordConfirmation = "<DEMO_PASSWORD>",
                    securityQuestionAnswer = "demo",
                    securityQuestionId = securityQuestionId
                )
                userRegistrationRepository.register(model)
                    .toSingleDefault(Unit)
                    .flatMap {
                        // The current-user record reuses the id, names and email of the
                        // registration model passed to register, and leaves its last field null.
                        userRepository.saveUser(
                            UserModel(model.id, model.firstName, model.lastName, model.email, null)
                        ).toSingleDefault (Unit)
                    }
                    .flatMap {
                        // Three vehicles are added only after the user has been saved.
                        addDummyVehiclesUseCase.add(3).toSingleDefault(Unit)
                    }
            }
            .flatMap {
                // If the reload finds nothing, the chain fails with an exception that has an empty
                // message, so callers never get a missing user.
                userRegistrationRepository.getByEmail("demo@sample.example")
                    .switchIfEmpty(Single.error(Exception("")))
                    .map {
                        it.toUserModel()
                    }
            }
    }
}
