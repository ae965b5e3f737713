/*
 * Walks the login, registration and account update forms through AppDriver, submitting bad input
 * and comparing the exact text of the dialog that follows. Every submit leaves a dialog open, so
 * each next step begins with a tap on its OK button. setUp launches the app and waits for the
 * login screen. register and login come from AccountJobsTest's companion, and lines builds the
 * expected text from string resources in the order the form reports them.
 */
package com.ixsafen.realtruckeq.ui

import android.widget.TextView
import com.ixsafen.realtruckeq.AppDriver
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.waitFor
import com.ixsafen.realtruckeq.ui.AccountJobsTest.Companion.login
import com.ixsafen.realtruckeq.ui.AccountJobsTest.Companion.register
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The validation branches of the account forms, each walked on its own screen: what the use case
 * rejects shows as the form's message lines, and nothing is stored.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFormsTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver().launch().waitFor("loginButton")
    }

    @Test
    fun loginFormReportsEachField() {
        driver.click("loginButton")
        // An empty form reports every missing field, each on its own line.
        assertEquals(lines(R.string.email_required, R.string.password_required), dialogMessage())

        driver.click(OK).login("not-an-email", "")
        assertEquals(lines(R.string.invalid_email, R.string.password_required), dialogMessage())

        // A well-formed login with no such account gives one message, without the trailing line
        // break that lines adds.
        driver.click(OK).login("ann@example.com", "secret")
        assertEquals(string(R.string.username_password_invalid), dialogMessage())
    }

    @Test
    fun registrationFormReportsEachRuleAndARegisteredEmail() {
        // An account is registered, then the user logs out and reopens sign-up, so the duplicate
        // check at the end has an e-mail to hit.
        driver.register("ann@example.com", "secret", "Paris")
        driver.click("logoutTextView").waitFor("dontHaveAnAccountTextView")
            .click("dontHaveAnAccountTextView").waitFor("registerButton")

        driver.click("registerButton")
        assertEquals(
            lines(R.string.email_required, R.string.password_required, R.string.confirmation_required, R.string.answer_required),
            dialogMessage()
        )

        // "ann@" is rejected as an e-mail, and the confirmation "two" differs from "one"; the
        // answer is filled, so it raises nothing.
        driver.click(OK)
            .type("emailEditText", "ann@")
            .type("passwordEditText", "one")
            .type("passwordConfirmationEditText", "two")
            .type("securityQuestionAnswerEditText", "Rome")
            .click("registerButton")
        assertEquals(lines(R.string.invalid_email, R.string.confirmation_does_not_match), dialogMessage())

        // Only the e-mail and password change. The confirmation still holds "two", so it no longer
        // matches the now empty password.
        driver.click(OK)
            .type("emailEditText", "bob@example.com")
            .type("passwordEditText", "")
            .click("registerButton")
        assertEquals(lines(R.string.password_required, R.string.confirmation_does_not_match), dialogMessage())

        // Registered e-mails are kept in lower case, so another case is the same account.
        driver.click(OK)
            .type("emailEditText", "ANN@example.com")
            .type("passwordEditText", "two")
            .click("registerButton")
        assertEquals(string(R.string.email_already_registered), dialogMessage())
    }

    @Test
    fun updateFormsCheckTheirFieldsAndTheCurrentPassword() {
        driver.register("cy@example.com", "first", "Oslo")
        // The update password form is reached from the account screen.
        driver.click("accountImageView").waitFor("updatePasswordButton")
            .click("updatePasswordButton").waitFor("currentPasswordEditText")

        driver.click("updatePasswordButton")
        assertEquals(
            lines(R.string.current_password_required, R.string.new_password_required, R.string.confirmation_required),
            dialogMessage()
        )

        // The fields are checked before the current password.
        driver.click(OK)
            .type("currentPasswordEditText", "wrong")
            .type("passwordEditText", "second")
            .type("passwordConfirmationEditText", "other")
            .click("updatePasswordButton")
        assertEquals(lines(R.string.confirmation_does_not_match), dialogMessage())

        // With the confirmation matching, the wrong current password is the only error left, and
        // it comes alone, without a line break.
        driver.click(OK).type("passwordConfirmationEditText", "second").click("updatePasswordButton")
        assertEquals(string(R.string.current_password_invalid), dialogMessage())

        // Here the current password is checked before the fields.
        driver.click(OK).back().waitFor("updateSecurityQuestionButton")
            .click("updateSecurityQuestionButton").waitFor("answerEditText")
            .click("updateSecurityQuestionButton")
        // On a form that is still empty, only the current password is reported, not the missing
        // answer.
        assertEquals(string(R.string.current_password_invalid), dialogMessage())

        // Once the current password is right, the missing answer is reported.
        driver.click(OK).type("currentPasswordEditText", "first").click("updateSecurityQuestionButton")
        assertEquals(string(R.string.answer_required), dialogMessage())

        // Nothing was changed: the first password still logs in.
        driver.click(OK).back().waitFor("deleteMyAccountButton").back().waitFor("logoutTextView")
            .click("logoutTextView").login("cy@example.com", "first").waitFor("helloTextView")
    }

    private fun string(id: Int): String = driver.application.getString(id)

    /** The forms' message: one line per rejected rule, each ending in a line break. */
    private fun lines(vararg ids: Int): String = ids.joinToString("") { string(it) + "\n" }

    private fun dialogMessage(): String? =
        driver.dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    companion object {
        // button1 is the id an AlertDialog gives its positive button, so click(OK) dismisses the
        // message dialog by id, whatever its text.
        private const val OK = "button1"
    }
}
