/*
 * Builds NavDirections for the login screen's forgot-password and new-account actions.
 */
package com.ixsafen.realtruckeq.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

class LoginFragmentDirections private constructor() {
    companion object {
        /**
         * Each method wraps one action id in ActionOnlyNavDirections, so no arguments are passed.
         */
        fun actionLoginFragmentToForgotPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

        fun actionLoginFragmentToNewAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_newAccountFragment)
    }
}
