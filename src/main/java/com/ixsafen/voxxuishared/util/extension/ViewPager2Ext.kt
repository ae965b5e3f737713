package com.ixsafen.voxxuishared.util.extension

import androidx.viewpager2.widget.ViewPager2

/**
 * Extension to be added to ViewPager2 to clean it up.
 */
fun ViewPager2.dispose() {
    adapter = null
}
