/*
 * Carries the single boolean argument shouldDismissOnError for the welcome screen, writing it into
 * a Bundle or SavedStateHandle under the key "shouldDismissOnError" and reading it back. Both read
 * paths fall back to true when the key is absent, which matches the constructor default.
 */
package com.ixsafen.realtruckeq.ui.welcome

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WelcomeFragmentArgs(
    val shouldDismissOnError: Boolean = true,
) : NavArgs {
    fun toBundle(): Bundle =
        bundleOf("shouldDismissOnError" to shouldDismissOnError)

    @Suppress("unused")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["shouldDismissOnError"] = shouldDismissOnError
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            // The loader is set before any read so the bundle can unparcel its contents with this
            // app's classes.
            bundle.classLoader = WelcomeFragmentArgs::class.java.classLoader
            val __shouldDismissOnError : Boolean
            // An empty bundle yields true, the same as WelcomeFragmentArgs().
            if (bundle.containsKey("shouldDismissOnError")) {
                __shouldDismissOnError = bundle.getBoolean("shouldDismissOnError")
            } else {
                __shouldDismissOnError = true
            }
            return WelcomeFragmentArgs(__shouldDismissOnError)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WelcomeFragmentArgs {
            val __shouldDismissOnError : Boolean?
            if (savedStateHandle.contains("shouldDismissOnError")) {
                __shouldDismissOnError = savedStateHandle["shouldDismissOnError"]
                // A key that is present but holds null is rejected rather than defaulted, unlike a
                // key that is missing.
                if (__shouldDismissOnError == null) {
                    throw IllegalArgumentException("Argument \"shouldDismissOnError\" of type boolean does not support null values")
                }
            } else {
                __shouldDismissOnError = true
            }
            return WelcomeFragmentArgs(__shouldDismissOnError)
        }
    }
}
