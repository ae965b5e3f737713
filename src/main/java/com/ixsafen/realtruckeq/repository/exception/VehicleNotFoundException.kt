/*
 * Declares a bare exception type that carries no message or cause.
 */
package com.ixsafen.realtruckeq.repository.exception

class VehicleNotFoundException : Exception()
