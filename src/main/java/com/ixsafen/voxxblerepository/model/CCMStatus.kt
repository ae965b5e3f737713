/*
 * Closed set of status values. Some carry an integer progress or raw value, so a `when` over them
 * can be exhaustive without an else branch.
 */
package com.ixsafen.voxxblerepository.model

import com.ixsafen.voxxware.ble.enumerators.CCMOperation

sealed class CCMStatus {
    data object FullyOpened : CCMStatus()
    data object FullyClosed : CCMStatus()
    data class Partial(val progress: Int) : CCMStatus() {
        companion object {
            const val TOTAL_REPEAT_TIMES_FOR_PARTIAL = 7
        }
    }
    /**
     * The operation is nullable, so a progress update may arrive without one.
     */
    data class Progress(val progress: Int, val operation: CCMOperation?) : CCMStatus()
    data object MissingCalibration : CCMStatus()
    data class Invalid(val value: Int): CCMStatus()
    data object Unknown : CCMStatus()
    data class Stopping(val progress: Int) : CCMStatus()
}
