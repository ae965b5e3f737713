/*
 * Holds the one required navigation argument, userId, and converts it to and from a Bundle and a
 * SavedStateHandle, always under the key "userId". Both factory methods throw
 * IllegalArgumentException when the key is absent or its value is null, so any instance they
 * return carries a non-null userId.
 */
package com.ixsafen.realtruckeq.ui.forgotpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgotPasswordSecurityQuestionFragmentArgs(
  val userId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotPasswordSecurityQuestionFragmentArgs {
      // Sets this class's loader on the Bundle before reading, so stored values are unpacked with
      // it.
      bundle.setClassLoader(ForgotPasswordSecurityQuestionFragmentArgs::class.java.classLoader)
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return ForgotPasswordSecurityQuestionFragmentArgs(__userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ForgotPasswordSecurityQuestionFragmentArgs {
      val __userId : String?
      if (savedStateHandle.contains("userId")) {
        // The value is read only after contains confirms the key is there.
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return ForgotPasswordSecurityQuestionFragmentArgs(__userId)
    }
  }
}
