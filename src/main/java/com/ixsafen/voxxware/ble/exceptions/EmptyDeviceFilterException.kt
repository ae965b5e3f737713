/*
 * Exception subclass with no fields and no message of its own.
 */
package com.ixsafen.voxxware.ble.exceptions

class EmptyDeviceFilterException : Exception()
