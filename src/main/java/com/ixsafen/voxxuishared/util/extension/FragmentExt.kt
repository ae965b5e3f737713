/*
 * Runs an action on the host activity's UI thread; needs an attached fragment.
 */
package com.ixsafen.voxxuishared.util.extension

import androidx.fragment.app.Fragment

fun Fragment.runOnUiThread(action: Runnable) {
    return this.requireActivity().runOnUiThread(action)
}
