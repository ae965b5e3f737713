package com.ixsafen.voxxuishared.util.extension

import android.view.View

/**
 * View.VISIBLE for true, View.GONE for false.
 */
fun Boolean.viewVisibleOrGone(): Int = if (this) View.VISIBLE else View.GONE
