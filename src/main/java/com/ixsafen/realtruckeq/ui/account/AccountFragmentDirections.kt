/*
 * Supplies the navigation actions that leave the account screen. Each factory wraps a navigation
 * graph action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package com.ixsafen.realtruckeq.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.realtruckeq.R

/**
 * The private constructor means the class is never instantiated; only its companion factories are
 * used.
 */
class AccountFragmentDirections private constructor() {
    companion object {
        fun actionAccountFragmentToUpdatePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_accountFragment_to_updatePasswordFragment
            )

        fun actionAccountFragmentToUpdateSecurityQuestionFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_accountFragment_to_updateSecurityQuestionFragment
            )
    }

}
