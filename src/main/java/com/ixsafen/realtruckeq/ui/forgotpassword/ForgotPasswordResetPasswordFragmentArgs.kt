/*
 * Carries the single required userId argument between navigation and the reset-password fragment.
 * It writes and reads that value under the key "userId" in a Bundle or a SavedStateHandle.
 */
package com.ixsafen.realtruckeq.ui.forgotpassword

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgotPasswordResetPasswordFragmentArgs(
        val userId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Must use the same key that fromBundle reads back.
        result.putString("userId", this.userId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same key as in toBundle, so both forms of storage stay interchangeable.
        result.set("userId", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordResetPasswordFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(ForgotPasswordResetPasswordFragmentArgs::class.java.classLoader)
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return ForgotPasswordResetPasswordFragmentArgs(__userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ForgotPasswordResetPasswordFragmentArgs {
            val __userId : String?
            if (savedStateHandle.contains("userId")) {
                // Reads the value without a cast check, so the null test that follows is what
                // rejects a missing value.
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw
                            IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return ForgotPasswordResetPasswordFragmentArgs(__userId)
        }
    }
}
