/*
 * Challenge timeout with a fixed error code and message stating that the device never sent the
 * challenge request data.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes

class SecurityChallengeRequestTimeoutException : SecurityChallengeTimeoutException(
    DirectedErrorCodes.SECURITY_CHALLENGE_REQUEST_TIMEOUT,
    "The device never gave us the challenge request data.")
