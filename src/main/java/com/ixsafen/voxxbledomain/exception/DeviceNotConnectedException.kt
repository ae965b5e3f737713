/*
 * A field-less Exception that sits outside the BleDomainException hierarchy.
 */
package com.ixsafen.voxxbledomain.exception

class DeviceNotConnectedException: Exception()
