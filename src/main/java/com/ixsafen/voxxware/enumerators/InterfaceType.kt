/*
 * Enumerates interface kinds, with UNKNOWN for one not otherwise listed.
 */
package com.ixsafen.voxxware.enumerators

enum class InterfaceType {
    ESP2, D2D, DS4, PAGER, UNKNOWN
}
