/*
 * Plain exception with no message or fields, so only its type signals the condition.
 */
package com.ixsafen.voxxware.ble.exceptions

class NoConnectionException : Exception()
