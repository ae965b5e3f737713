/*
 * Device exception tagged with the internal-timeout error code; the no-argument form supplies a
 * default message, and the other passes its format and arguments to the parent.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes

class NgmmDeviceInternalTimeoutException : NgmmDeviceException {

    constructor() : this("The device replied with an internal device timeout error")
    constructor(format: String?, vararg args:Any?) : super(DirectedErrorCodes.NGMM_DEVICE_INTERNAL_TIMEOUT, format, *args)

}
