/*
 * Extends Throwable rather than Exception, so catch blocks for Exception do not catch it.
 */
package com.ixsafen.voxxware.ble.exceptions

class NotEnoughSpaceException : Throwable()
