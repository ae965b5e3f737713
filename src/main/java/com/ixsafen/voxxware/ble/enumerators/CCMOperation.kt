package com.ixsafen.voxxware.ble.enumerators

/**
 * Whether to open or close
 */
enum class CCMOperation {

    /**
     * OPEN has ordinal 0 and CLOSE ordinal 1; reordering changes any stored ordinals.
     */
    OPEN,
    CLOSE

}
