package com.ixsafen.voxxuishared.util.extension

import android.widget.Spinner

/**
 * Extension to be added to Spinner to clean it up.
 */
fun Spinner.dispose() {
    adapter = null
}
