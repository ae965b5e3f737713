/*
 * Throwable, not Exception, that holds the unexpected command type and the raw response bytes.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.CommandType

class UnexpectedResponseTypeException(val commandType: CommandType, val originalData: ByteArray) : Throwable()
