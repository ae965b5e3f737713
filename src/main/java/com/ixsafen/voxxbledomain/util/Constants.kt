/*
 * Shared domain constant: the whitelist capacity, fixed at eight entries.
 */
package com.ixsafen.voxxbledomain.util

object Constants {
    const val WHITELIST_SIZE = 8
}
