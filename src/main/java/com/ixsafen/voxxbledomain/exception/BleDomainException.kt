/*
 * Open base class for BLE domain errors, with no message or cause.
 */
package com.ixsafen.voxxbledomain.exception

open class BleDomainException: Exception()
