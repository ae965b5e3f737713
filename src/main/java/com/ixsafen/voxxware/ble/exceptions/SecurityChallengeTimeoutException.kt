/*
 * Open base for the two challenge timeouts; its protected constructor takes only an error code and
 * a fixed message, with no cause or format arguments.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes

open class SecurityChallengeTimeoutException : NgmmDeviceStateMachineException {

    protected constructor(errorCode: DirectedErrorCodes?, format: String?)
            : super(errorCode, format)

}
