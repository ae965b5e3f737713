/*
 * Extends plain Exception, not BleDomainException, so handlers of that base miss it.
 */
package com.ixsafen.voxxbledomain.exception

class DeviceNameMissingException: Exception()
