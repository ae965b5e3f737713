/*
 * Gives the navigation action that goes from this fragment to login, taking no arguments.
 */
package com.ixsafen.realtruckeq.ui.forgotpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.realtruckeq.R

class ForgotPasswordResetPasswordFragmentDirections private
    constructor() {
    companion object {
        fun actionForgotPasswordResetPasswordFragmentToNavigationLogin():
                NavDirections = ActionOnlyNavDirections(R.id.action_forgotPasswordResetPasswordFragment_to_navigation_login)
    }
}
