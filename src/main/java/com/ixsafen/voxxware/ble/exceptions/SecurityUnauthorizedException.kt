/*
 * State-machine exception with a fixed error code and a message saying the device did not
 * authorize continued use.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes

class SecurityUnauthorizedException : NgmmDeviceStateMachineException(
    DirectedErrorCodes.SECURITY_UNAUTHORIZED,
    "The device did not authorized us to continue using the device."
)
