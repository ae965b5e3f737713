/*
 * Pairs a device address with the bond state reported for it.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.enumerators.BondState

class BondEvent(val deviceAddress: String, val state: BondState)
