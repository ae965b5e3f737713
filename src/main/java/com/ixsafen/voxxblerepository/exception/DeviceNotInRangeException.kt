/*
 * Exception carrying no message or cause, so catch sites rely on type.
 */
package com.ixsafen.voxxblerepository.exception

class DeviceNotInRangeException : Exception()
