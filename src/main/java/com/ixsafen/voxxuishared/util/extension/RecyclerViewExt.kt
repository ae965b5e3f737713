package com.ixsafen.voxxuishared.util.extension

import androidx.recyclerview.widget.RecyclerView

/**
 * Extension to be added to RecyclerView to clean it up.
 */
fun RecyclerView.dispose() {
    adapter = null
    layoutManager = null
    // Always remove index 0, because the count shrinks after each removal.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
