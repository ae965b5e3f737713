/*
 * Lists the vehicle commands; only the two slide commands count as CCM commands.
 */
package com.ixsafen.voxxbledomain.enumerators

enum class VehicleCommandType {
    LOCK, UNLOCK, TRUNK, TO_SLIDE_OPEN, TO_SLIDE_CLOSE;

    val isCCMCommand get() = this == TO_SLIDE_OPEN || this == TO_SLIDE_CLOSE
}
