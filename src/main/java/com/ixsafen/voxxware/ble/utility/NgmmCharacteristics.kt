/*
 * Defines six fixed UUID constants, parsed once when the object first loads, which differ only in
 * their first group and are named as TO/FROM and acknowledgement or security channels.
 */
package com.ixsafen.voxxware.ble.utility

import java.util.UUID

object NgmmCharacteristics {
    val ACK_FROM = UUID.fromString("b4520107-a308-4e56-8a52-536c2ad07147")
    val CONTROL_FROM = UUID.fromString("b4520102-a308-4e56-8a52-536c2ad07147")
    val CONTROL_TO = UUID.fromString("b4520101-a308-4e56-8a52-536c2ad07147")
    val DATA_FROM = UUID.fromString("b4520105-a308-4e56-8a52-536c2ad07147")
    val DATA_TO = UUID.fromString("b4520104-a308-4e56-8a52-536c2ad07147")
    val SECURITY_BIDIRECTIONAL = UUID.fromString("b4520108-a308-4e56-8a52-536c2ad07147")
}
