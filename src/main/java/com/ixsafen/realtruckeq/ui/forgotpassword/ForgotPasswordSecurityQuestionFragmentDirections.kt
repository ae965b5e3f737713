/*
 * Builds the NavDirections for the one action from this screen to the password reset screen. It
 * puts userId into a Bundle under "userId". Because the constructor and the data class are
 * private, callers get directions only through the companion factory.
 */
package com.ixsafen.realtruckeq.ui.forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections

import com.ixsafen.realtruckeq.R

class ForgotPasswordSecurityQuestionFragmentDirections private constructor() {
  private data class ActionForgotPasswordSecurityQuestionFragmentToForgotPasswordResetPasswordFragment(
    val userId: String
  ) : NavDirections {
    override val actionId: Int
      get() =
          R.id.action_forgotPasswordSecurityQuestionFragment_to_forgotPasswordResetPasswordFragment

    /**
     * Each read builds a new Bundle from the stored userId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
      }
  }

  companion object {
    fun actionForgotPasswordSecurityQuestionFragmentToForgotPasswordResetPasswordFragment(userId:
        String): NavDirections =
        ActionForgotPasswordSecurityQuestionFragmentToForgotPasswordResetPasswordFragment(userId)
  }
}
