/*
 * Exercises the account use cases against the database and repositories that
 * RealTruckEQDatabaseModule and RealTruckEQRepositoryModule provide, with the use cases built by
 * RealTruckEQDomainModule. setUp opens the database and builds the repositories on it; tearDown
 * closes it. The private extensions subscribe each Rx result on the io scheduler and block on it.
 * They turn a Single, Maybe or Completable into its value, an expected error, or the item list
 * carried by a DataValidationException. Accounts go through register, so stored() can read the
 * record back by its e-mail.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule
import com.ixsafen.realtruckeq.domain.exception.DataValidationException
import com.ixsafen.realtruckeq.domain.exception.InvalidPasswordException
import com.ixsafen.realtruckeq.domain.model.UpdatePasswordInputModel
import com.ixsafen.realtruckeq.domain.model.UpdateSecurityQuestionInputModel
import com.ixsafen.realtruckeq.domain.validation.ResetPasswordValidation
import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase
import com.ixsafen.realtruckeq.persistence.di.RealTruckEQDatabaseModule
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.di.RealTruckEQRepositoryModule
import com.ixsafen.realtruckeq.repository.exception.UserNotFoundException
import com.ixsafen.realtruckeq.repository.model.ResetPasswordModel
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionVerificationModel
import com.ixsafen.realtruckeq.repository.model.UserRegistrationModel
import com.ixsafen.realtruckeq.repository.model.validation.LoginValidationItem
import com.ixsafen.realtruckeq.repository.model.validation.RegisterUserValidationItem
import com.ixsafen.realtruckeq.repository.model.validation.ResetPasswordValidationItem
import com.ixsafen.realtruckeq.repository.model.validation.UpdateSecurityQuestionValidationItem
import com.ixsafen.voxxcore.util.extension.sha256
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The rules under the account screens, on the app's own seeded database, repositories and use
 * cases as its Dagger modules build them.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    private lateinit var database: RealTruckEQDatabase
    private lateinit var users: IUserRepository
    private lateinit var registrations: IUserRegistrationRepository
    private lateinit var questions: ISecurityQuestionRepository
    /**
     * Its provide methods are called directly, so each use case gets exactly the repositories
     * passed here.
     */
    private val domain = RealTruckEQDomainModule()

    @Before
    fun setUp() {
        database = RealTruckEQDatabaseModule().provideDatabase(RuntimeEnvironment.getApplication(), ByteArray(32))
        val repositories = RealTruckEQRepositoryModule()
        users = repositories.provideUserRepository(database)
        registrations = repositories.provideUserRegistrationRepository(database)
        questions = repositories.provideSecurityQuestionRepository(database)
    }

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun registrationNeedsAQuestionFromTheSeededList() {
        // Each bad id is rejected with a single item: an empty one as required, an unknown one as
        // invalid. Neither attempt leaves a registration or a user.
        val register = domain.provideRegisterUserUseCase(registrations, users, questions)

        assertEquals(
            listOf(RegisterUserValidationItem.SecurityQuestionRequired),
            validationErrors(register.createAccount(account(questionId = "")))
        )
        assertEquals(
            listOf(RegisterUserValidationItem.SecurityQuestionInvalid),
            validationErrors(register.createAccount(account(questionId = "no-such-question")))
        )
        // Maybe.get gives null when nothing is found, so assertNull means no record exists.
        assertNull(registrations.getByEmail("ann@example.com").get())
        assertNull(users.getUser().get())
    }

    @Test
    fun passwordsAreKeptAsTheirHashAndComparedExactly() {
        // The stored password is the sha256 of the typed one, not the typed text.
        register(account(password = "Secret1"))
        assertEquals("Secret1".sha256(), registrations.getByEmail("ann@example.com").get()?.password)

        val login = loginUseCase()
        // Login finds the account whatever the case of its e-mail, but the password must match
        // exactly; a wrong case fails as UserNotFoundException, not as a password error.
        assertEquals("ann@example.com", login.login("ANN@example.com", "Secret1").get().user.email)
        login.login("ann@example.com", "secret1").fails(UserNotFoundException::class.java)
        // Longer than the screen's field takes (5000 characters on Android 15).
        assertEquals(
            listOf(LoginValidationItem.InvalidPassword),
            (login.login("ann@example.com", "x".repeat(10000)).error() as DataValidationException).errors
        )

        // validate takes only a password and checks it against the registered user; a wrong case
        // gives InvalidPasswordException.
        val validate = domain.provideValidateUserAndPasswordUseCase(registrations, users)
        validate.validate("Secret1").get()
        validate.validate("secret1").fails(InvalidPasswordException::class.java)
    }

    @Test
    fun securityAnswerIsComparedIgnoringCase() {
        // Registered with spaces around the answer, yet PARIS verifies, so neither the spaces nor
        // the case matter. Another city gives false, and an unknown id fails.
        val id = register(account(answer = " Paris "))
        val verify = domain.provideVerifyUserSecurityQuestionUseCase(registrations)

        assertTrue(verify.verify(SecurityQuestionVerificationModel(id, "PARIS")).get())
        assertEquals(false, verify.verify(SecurityQuestionVerificationModel(id, "Lyon")).get())
        verify.verify(SecurityQuestionVerificationModel(UUID.randomUUID(), "Paris")).fails(UserNotFoundException::class.java)
    }

    @Test
    fun aWrongCurrentPasswordChangesNothing() {
        // Both update use cases are built on the same validate use case, which checks the current
        // password.
        register(account(password = "first", questionId = CITY, answer = "Paris"))
        val validate = domain.provideValidateUserAndPasswordUseCase(registrations, users)
        val updatePassword = domain.provideUpdatePasswordUseCase(validate, registrations)
        val updateQuestion = domain.provideUpdateSecurityQuestionUseCase(validate, registrations, questions)

        // A wrong current password fails both updates, and the stored hash, question and answer
        // stay as registered.
        updatePassword.update(UpdatePasswordInputModel("wrong", "second", "second")).fails(InvalidPasswordException::class.java)
        updateQuestion.update(UpdateSecurityQuestionInputModel("wrong", PET, "Rex")).fails(InvalidPasswordException::class.java)
        stored().let {
            assertEquals("first".sha256(), it.password)
            assertEquals(CITY to "Paris", it.securityQuestionId to it.securityQuestionAnswer)
        }

        // With the right password, an unknown question id still fails validation.
        assertEquals(
            listOf(UpdateSecurityQuestionValidationItem.SecurityQuestionInvalid),
            validationErrors(updateQuestion.update(UpdateSecurityQuestionInputModel("first", "no-such-question", "Rex")))
        )
        // The answer " Rex " is stored as "Rex", trimmed.
        updateQuestion.update(UpdateSecurityQuestionInputModel("first", PET, " Rex ")).get()
        updatePassword.update(UpdatePasswordInputModel("first", "second", "second")).get()
        stored().let {
            assertEquals("second".sha256(), it.password)
            assertEquals(PET to "Rex", it.securityQuestionId to it.securityQuestionAnswer)
        }
    }

    @Test
    fun resetPasswordChecksItsFieldsAndTheUser() {
        // ResetPasswordValidation is called directly. A blank password counts as missing, "ab" is
        // rejected as invalid while "abc" is accepted, and the confirmation must match.
        assertEquals(
            listOf(ResetPasswordValidationItem.PasswordRequired, ResetPasswordValidationItem.ConfirmationRequired),
            ResetPasswordValidation.validate(ResetPasswordModel(" ", ""))
        )
        assertEquals(
            listOf(ResetPasswordValidationItem.PasswordInvalid, ResetPasswordValidationItem.ConfirmationDoesNotMatch),
            ResetPasswordValidation.validate(ResetPasswordModel("ab", "abc"))
        )
        assertEquals(emptyList<Any>(), ResetPasswordValidation.validate(ResetPasswordModel("abc", "abc")))

        val reset = domain.provideResetPasswordUseCase(registrations)
        // A reset needs an existing user id; once it succeeds, the stored hash is that of the new
        // password.
        reset.resetPassword(UUID.randomUUID(), "abc").fails(UserNotFoundException::class.java)
        val id = register(account(password = "first"))
        reset.resetPassword(id, "abc").get()
        assertEquals("abc".sha256(), stored().password)
    }

    /**
     * The confirmation always equals the password, so only the field under test can fail.
     */
    private fun account(
        password: String = "secret",
        questionId: String = CITY,
        answer: String = "Paris"
    ) = UserRegistrationModel(
        firstName = "",
        lastName = "",
        username = "ann@example.com",
        email = "ann@example.com",
        password = password,
        securityQuestionId = questionId,
        securityQuestionAnswer = answer,
        passwordConfirmation = password
    )

    /**
     * Returns the model's id, which the verify and reset tests use to find the stored record.
     */
    private fun register(model: UserRegistrationModel): UUID {
        domain.provideRegisterUserUseCase(registrations, users, questions).createAccount(model).get()
        return model.id
    }

    private fun stored(): UserRegistrationModel = registrations.getByEmail("ann@example.com").get()!!

    /**
     * The login use case also needs the vehicle repository and the demo-user use case, all built
     * on this test's database.
     */
    private fun loginUseCase(): ILoginUseCase {
        val vehicles = RealTruckEQRepositoryModule().provideVehicleRepository(database, users)
        val demo = domain.provideAddDemoUserUseCase(
            registrations, questions, vehicles, domain.provideAddDummyVehiclesUseCase(vehicles), users
        )
        return domain.provideLoginUseCase(registrations, vehicles, users, demo)
    }

    // Room refuses queries on the main thread, where Robolectric runs the test.
    private fun <T : Any> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()
    /**
     * RxJava's Maybe.blockingGet returns null when the Maybe completes empty.
     */
    private fun <T : Any> Maybe<T>.get(): T? = subscribeOn(Schedulers.io()).blockingGet()
    private fun Completable.get() = subscribeOn(Schedulers.io()).blockingAwait()

    private fun Single<*>.fails(type: Class<out Throwable>) {
        // test() subscribes, awaitDone waits up to 10 seconds for success or an error, and
        // assertError checks the error's class.
        subscribeOn(Schedulers.io()).test().awaitDone(10, TimeUnit.SECONDS).assertError(type)
    }

    private fun Completable.fails(type: Class<out Throwable>) {
        subscribeOn(Schedulers.io()).test().awaitDone(10, TimeUnit.SECONDS).assertError(type)
    }

    /**
     * materialize turns the outcome into a Notification, so an error is read as a value instead of
     * being thrown; null when the Single succeeded.
     */
    private fun Single<*>.error(): Throwable? = subscribeOn(Schedulers.io()).materialize().blockingGet().error

    private fun validationErrors(completable: Completable): List<Any> {
        val error = completable.subscribeOn(Schedulers.io()).materialize<Unit>().blockingGet().error
        // A Completable that completes gives a null error, and the cast then throws, failing the
        // test.
        return (error as DataValidationException).errors
    }

    companion object {
        // Two of the seeded questions (res/raw/default_security_questions).
        private const val CITY = "26bb2a67-baf0-4620-b977-f40525d9266c"
        private const val PET = "503737fc-e2b4-4575-832c-89eb50227999"
    }
}
