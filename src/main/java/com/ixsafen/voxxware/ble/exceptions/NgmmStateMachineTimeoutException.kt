package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes
import java.util.concurrent.TimeUnit

/**
 * State-machine exception that keeps the timeout and its unit and passes both as format arguments,
 * for example 5 and "SECONDS".
 */
class NgmmStateMachineTimeoutException(val timeout:Long, val timeUnit: TimeUnit) : NgmmDeviceStateMachineException(
    DirectedErrorCodes.NGMM_STATE_MACHINE_TIMEOUT,
    "The device did not respond within [%d][%s]", timeout, timeUnit.name)
