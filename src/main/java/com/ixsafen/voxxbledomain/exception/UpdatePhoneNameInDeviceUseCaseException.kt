/*
 * A sealed BleDomainException family for the phone-name update, each case carrying the device name
 * as a data class with value equality.
 */
package com.ixsafen.voxxbledomain.exception

sealed class UpdatePhoneNameInDeviceUseCaseException: BleDomainException() {
    data class DeviceNotFoundInWhitelist(val deviceName: String): UpdatePhoneNameInDeviceUseCaseException()
    data class NoPhoneId(val deviceName: String): UpdatePhoneNameInDeviceUseCaseException()
}
