/*
 * Tells whether a whole string matches the platform's email-address pattern.
 */
package com.ixsafen.voxxcore.util

import android.util.Patterns

object ValidationUtils {

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
