/*
 * Drives each account flow through one AppDriver from a fresh launch: demo log-in, registration,
 * forgot-password, password and question updates, deletion and logout. Each test checks the
 * current activity class, view texts and dialog messages. The companion's helpers (login, pick,
 * register) extend AppDriver and return it or the picked question, so tests chain them like the
 * driver's own calls. A second driver.launch() restarts the app from the launcher with the stored
 * data kept, which shows what the saved session opens. Expected texts are read from the
 * application's string resources, so assertions follow the resource values.
 */
package com.ixsafen.realtruckeq.ui

import android.widget.Spinner
import android.widget.TextView
import com.ixsafen.realtruckeq.AnonymousActivity
import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.MainActivity
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.openDrawer
import com.ixsafen.realtruckeq.waitFor
import com.ixsafen.realtruckeq.repository.model.SecurityQuestionModel
import com.polidea.rxandroidble3.sim.SimulatedDevices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account jobs, each from the launcher activity through the app's own screens, view models,
 * use cases, repositories and Room database as the Dagger component joins them.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Replaced in setUp for every test; all steps of a test chain through this one instance.
     */
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        // Reset before launching, so the app starts against the simulated devices in their initial
        // state.
        SimulatedDevices.get().reset()
        driver = AppDriver().launch()
    }

    @Test
    fun demoCredentialsLogInToTheDashboardAndTheSessionOpensItAgain() {
        // waitFor returns the driver, so each later step runs only once the screen it needs has
        // appeared.
        driver.waitFor("loginButton")
            .type("emailEditText", DEMO_EMAIL)
            .type("passwordEditText", DEMO_PASSWORD)
            .click("loginButton")
            .waitFor("vehicleNameTextView")
        assertEquals(MainActivity::class.java, driver.activity?.javaClass)
        assertEquals("My Vehicle 1", text("vehicleNameTextView"))

        // Relaunching with the session still stored must skip the login screen and open the
        // dashboard again.
        driver.launch().waitFor("vehicleNameTextView")
        assertEquals(MainActivity::class.java, driver.activity?.javaClass)
    }

    @Test
    fun newAccountLandsOnTheWelcomeScreenLoggedIn() {
        // Spinner positions count from zero, so question = 2 picks the third question; this test
        // ignores the returned model.
        driver.register("Ann@Example.com", "secret1", "Paris", question = 2)
        // welcome_hello is a format string filled with the email as typed, its capitals kept.
        assertEquals(string(R.string.welcome_hello).format("Ann@Example.com"), text("helloTextView"))

        driver.launch().waitFor("helloTextView")
        assertEquals(MainActivity::class.java, driver.activity?.javaClass)
        assertEquals(string(R.string.welcome_hello).format("Ann@Example.com"), text("helloTextView"))
    }

    @Test
    fun forgotPasswordAsksTheUsersQuestionAndSetsANewPassword() {
        // Kept so its title can be compared with what the forgot-password screen asks.
        val question = driver.register("bob@example.com", "old-pass", "Rex", question = 1)
        driver.click("logoutTextView").waitFor("forgotPasswordTextView")

        driver.click("forgotPasswordTextView").waitFor("submitButton")
            .type("emailEditText", "nobody@example.com").click("submitButton")
        assertEquals(string(R.string.email_not_registered), dialogMessage())
        // OK dismisses the dialog and the form stays, so the email field is typed again.
        driver.click(OK)
            .type("emailEditText", "bob@example.com").click("submitButton")
            .waitFor("securityQuestionTextView")
        // The screen shows the question picked at registration, not a fixed one.
        assertEquals(question.title, text("securityQuestionTextView"))

        driver.type("securityQuestionAnswerEditText", "Max").click("submitButton")
        assertEquals(string(R.string.invalid_answer), dialogMessage())
        // The registered answer was "Rex" and "rex" is accepted, so the answer check ignores
        // letter case.
        driver.click(OK)
            .type("securityQuestionAnswerEditText", "rex").click("submitButton")
            .waitFor("resetPasswordButton")
            .type("passwordEditText", "new-pass")
            .type("passwordConfirmationEditText", "new-pass")
            .click("resetPasswordButton")
        assertEquals(string(R.string.password_reset_success_message), dialogMessage())
        driver.click(OK).waitFor("loginButton")

        // After the reset the old password must be refused.
        driver.login("bob@example.com", "old-pass")
        assertEquals(string(R.string.username_password_invalid), dialogMessage())
        driver.click(OK).login("bob@example.com", "new-pass").waitFor("helloTextView")
    }

    @Test
    fun accountScreenUpdatesPasswordAndSecurityQuestion() {
        driver.register("cy@example.com", "first", "Oslo")
        driver.click("accountImageView").waitFor("updatePasswordButton")
        // The account screen fills emailEditText with the signed-in email.
        assertEquals("cy@example.com", text("emailEditText"))

        driver.click("updatePasswordButton").waitFor("currentPasswordEditText")
            .type("currentPasswordEditText", "first")
            .type("passwordEditText", "second")
            .type("passwordConfirmationEditText", "second")
            .click("updatePasswordButton")
        assertEquals(string(R.string.password_updated), dialogMessage())
        driver.click(OK).waitFor("updateSecurityQuestionButton")

        driver.click("updateSecurityQuestionButton").waitFor("answerEditText")
        // Position 4 is the fifth question; the returned model is checked later against the
        // forgot-password screen.
        val question = driver.pick(4)
        driver.type("currentPasswordEditText", "second")
            .type("answerEditText", "Volvo")
            .click("updateSecurityQuestionButton")
        assertEquals(string(R.string.security_question_updated), dialogMessage())
        driver.click(OK).waitFor("deleteMyAccountButton")
            .back().waitFor("logoutTextView")
            .click("logoutTextView").waitFor("loginButton")

        // The new password logs in, and a later forgot-password asks the new question.
        driver.login("cy@example.com", "first")
        // "first" is the password before the update, so it is refused.
        assertEquals(string(R.string.username_password_invalid), dialogMessage())
        driver.click(OK)
            .click("forgotPasswordTextView").waitFor("submitButton")
            .type("emailEditText", "cy@example.com").click("submitButton")
            .waitFor("securityQuestionTextView")
        assertEquals(question.title, text("securityQuestionTextView"))
        // Reaching the reset screen proves the new answer is accepted; no password is set there.
        driver.type("securityQuestionAnswerEditText", "Volvo").click("submitButton").waitFor("resetPasswordButton")
        // Relaunching abandons that reset, so "second" still logs in.
        driver.launch().waitFor("loginButton").login("cy@example.com", "second").waitFor("helloTextView")
    }

    @Test
    fun deleteMyAccountReturnsToLoginAndTheEmailNoLongerLogsIn() {
        driver.register("dee@example.com", "pass1", "Rome")
        driver.click("accountImageView").waitFor("deleteMyAccountButton")
            .click("deleteMyAccountButton")
        // Deletion asks for confirmation before anything is removed.
        assertEquals(string(R.string.delete_my_account_confirmation_message), dialogMessage())
        driver.click(OK).waitFor("loginButton")
        assertEquals(AnonymousActivity::class.java, driver.activity?.javaClass)

        driver.login("dee@example.com", "pass1")
        assertEquals(string(R.string.username_password_invalid), dialogMessage())
        driver.launch().waitFor("loginButton")
        // No welcome screen after relaunch means no session outlived the deletion.
        assertNull(driver.find("helloTextView"))
    }

    @Test
    fun logoutFromTheWelcomeScreenAndFromTheDashboardDrawer() {
        driver.register("eve@example.com", "pass1", "Lima")
        driver.click("logoutTextView").waitFor("loginButton")
        driver.launch().waitFor("loginButton")
        assertEquals(AnonymousActivity::class.java, driver.activity?.javaClass)

        driver.login(DEMO_EMAIL, DEMO_PASSWORD).waitFor("vehicleNameTextView")
        driver.openDrawer().click("accountDrawerMenuItem").waitFor("deleteMyAccountButton")
        // The account screen shows DEMO_ACCOUNT_EMAIL, not the address typed at log-in.
        assertEquals(DEMO_ACCOUNT_EMAIL, text("emailEditText"))
        driver.back().waitFor("vehicleNameTextView")

        driver.openDrawer().click("logoutDrawerMenuItem")
        assertEquals(string(R.string.logout_confirmation_message), dialogMessage())
        // Cancel closes only the dialog; the session and MainActivity stay.
        driver.click(CANCEL)
        assertEquals(MainActivity::class.java, driver.activity?.javaClass)
        // The logout item is clicked again without reopening the drawer; OK confirms.
        driver.click("logoutDrawerMenuItem").click(OK).waitFor("loginButton")
        assertEquals(AnonymousActivity::class.java, driver.activity?.javaClass)

        driver.launch().waitFor("loginButton")
        // No dashboard after relaunch, so the logout cleared the stored session.
        assertNull(driver.find("vehicleNameTextView"))

        // The demo account is made afresh at each demo log-in.
        driver.login(DEMO_EMAIL, DEMO_PASSWORD).waitFor("vehicleNameTextView")
        assertEquals("My Vehicle 1", text("vehicleNameTextView"))
    }

    /**
     * Reads from the running application, so the text matches the current resource value.
     */
    private fun string(id: Int): String = driver.application.getString(id)

    /**
     * Fails with the whole screen dump when the view is missing or not a TextView, to show what
     * was displayed instead.
     */
    private fun text(id: String): String =
        (driver.find(id) as? TextView)?.text?.toString() ?: error("no text $id on\n${driver.screen()}")

    /**
     * Null when no dialog is shown or it has no view with the framework message id.
     */
    private fun dialogMessage(): String? =
        driver.dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    companion object {
        // The address typed on the login screen; DEMO_ACCOUNT_EMAIL is the one the account screen
        // then shows.
        private const val DEMO_EMAIL = "demo@sample-vendor.example"
        private const val DEMO_PASSWORD = "<DEMO_PASSWORD>"
        private const val DEMO_ACCOUNT_EMAIL = "demo@sample.example"

        /** A dialog's positive and negative buttons. */
        private const val OK = "button1"
        private const val CANCEL = "button2"

        // Returns right after the click without waiting; callers wait for the next screen or read
        // the dialog.
        fun AppDriver.login(email: String, password: String): AppDriver =
            waitFor("loginButton").type("emailEditText", email).type("passwordEditText", password).click("loginButton")

        /** Picks the question at that position of the screen's spinner, once its questions loaded. */
        fun AppDriver.pick(position: Int): SecurityQuestionModel {
            // Throws if the view is missing or is not a Spinner.
            val spinner = find("securityQuestionSpinner") as Spinner
            // Settles while the adapter holds no more than position items, up to 30 times;
            // position 4 needs at least 5 items. Once loaded, the remaining passes only recheck
            // the count.
            repeat(30) { if ((spinner.adapter?.count ?: 0) <= position) settle() }
            spinner.setSelection(position)
            // Settling lets the selection reach the screen's listener before the item is read.
            settle()
            return spinner.selectedItem as SecurityQuestionModel
        }

        /** Creates an account from the login screen and returns the question it picked. */
        fun AppDriver.register(email: String, password: String, answer: String, question: Int = 0): SecurityQuestionModel {
            // Starts from the login screen and waits for the register form.
            waitFor("dontHaveAnAccountTextView").click("dontHaveAnAccountTextView").waitFor("registerButton")
            // The question is picked before typing, once the spinner's questions have loaded.
            val picked = pick(question)
            type("emailEditText", email)
                .type("passwordEditText", password)
                .type("passwordConfirmationEditText", password)
                .type("securityQuestionAnswerEditText", answer)
                .click("registerButton")
                .waitFor("helloTextView")
            // The picked question, for tests that later check which question the app asks.
            return picked
        }
    }
}
