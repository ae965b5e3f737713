/*
 * Challenge timeout with a fixed error code and message stating that the device never answered the
 * challenge response.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes

class SecurityChallengeResponseTimeoutException : SecurityChallengeTimeoutException(
    DirectedErrorCodes.SECURITY_CHALLENGE_RESPONSE_TIMEOUT,
    "The device never answered our challenge response.")
