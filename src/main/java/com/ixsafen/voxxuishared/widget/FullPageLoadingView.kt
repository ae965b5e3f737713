/*
 * Inflates a fixed progress layout into itself when it is constructed, and callers show or hide it
 * through its visibility.
 */
package com.ixsafen.voxxuishared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixsafen.voxxuishared.R

/**
 * Full-screen progress overlay; shown and hidden through its visibility.
 */
class FullPageLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // Passing attachToRoot as true adds the inflated layout as this FrameLayout's child.
        LayoutInflater.from(context).inflate(R.layout.view_full_page_loading, this, true)
    }
}
