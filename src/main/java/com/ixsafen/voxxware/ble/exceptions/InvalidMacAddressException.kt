/*
 * Exception with no message, cause or extra fields, so only its type carries information.
 */
package com.ixsafen.voxxware.ble.exceptions

class InvalidMacAddressException : Exception() {
}
