/*
 * Closes the on-screen keyboard, returning quietly when the input service or a view is missing.
 */
package com.ixsafen.voxxcore.util.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of this activity's window.
 */
fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    // With nothing focused, the window's root view still gives the window token.
    val view = currentFocus ?: window?.decorView ?: return
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
