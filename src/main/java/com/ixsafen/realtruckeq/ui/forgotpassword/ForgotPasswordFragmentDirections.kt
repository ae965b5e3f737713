/*
 * Builds the navigation action from the forgot-password screen to the security question screen,
 * carrying the user id as a string argument.
 */
package com.ixsafen.realtruckeq.ui.forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

class ForgotPasswordFragmentDirections private constructor() {

    private data class ActionNavigationForgotPasswordToForgotPasswordSecurityQuestionFragment(val userId: String) : NavDirections{
        override val actionId: Int = R.id.action_navigation_forgot_password_to_forgotPasswordSecurityQuestionFragment

        /**
         * The getter creates a new Bundle on every read, storing the id under the key "userId".
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("userId", userId)
        }
    }

    companion object{

        fun actionNavigationForgotPasswordToForgotPasswordSecurityQuestionFragment(userId: String) : NavDirections = ActionNavigationForgotPasswordToForgotPasswordSecurityQuestionFragment(userId)
    }
}
