/*
 * Runs a callback once, on the view's next global layout pass.
 */
package com.ixsafen.voxxuishared.util.extension

import android.view.View
import android.view.ViewTreeObserver

fun View.addViewObserver(callback: () -> Unit) {
    val viewTreeObserver = this.viewTreeObserver

    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters through the view's current observer first, so later layout passes never
            // call the callback again.
            this@addViewObserver.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}
