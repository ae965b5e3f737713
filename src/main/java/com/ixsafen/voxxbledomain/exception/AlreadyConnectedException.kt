/*
 * A BleDomainException subtype with no message or data of its own.
 */
package com.ixsafen.voxxbledomain.exception

class AlreadyConnectedException: BleDomainException()
