/*
 * Sealed failures of the DS4 pairing check, each keeping the underlying Throwable as a field
 * rather than as the exception cause.
 */
package com.ixsafen.voxxbledomain.exception

sealed class ValidateDs4HasSpecificDevicePairedException: Exception() {
    class ErrorReadingWhitelist(val throwable: Throwable): ValidateDs4HasSpecificDevicePairedException()
    class RetrievingPeripheralInfo(val throwable: Throwable): ValidateDs4HasSpecificDevicePairedException()
}
