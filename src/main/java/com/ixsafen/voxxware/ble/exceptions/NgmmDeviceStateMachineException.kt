/*
 * Open base for state-machine device failures: the public constructor fixes the state-machine
 * error code and takes a cause, while the protected ones let subclasses supply their own code.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes

open class NgmmDeviceStateMachineException : NgmmDeviceException {

    constructor(cause: Throwable?, format: String?, vararg args:Any?) : this(DirectedErrorCodes.NGMM_DEVICE_STATE_MACHINE_EXCEPTION, cause, format, *args)
    /**
     * Used by the subclasses shown here, which have a code and message but no cause to wrap.
     */
    protected constructor(errorCode: DirectedErrorCodes?, format: String?, vararg args:Any?) : super(errorCode, format, *args)
    protected constructor(errorCode: DirectedErrorCodes?, cause: Throwable?, format: String?, vararg args:Any?) : super(errorCode, cause, format, *args)

}
