/*
 * Bare exception subclass holding no state beyond the Exception base class.
 */
package com.ixsafen.voxxblerepository.exception

class InvalidBleConnectionException : Exception()
