/*
 * Two-value enum that separates a pairing state from a trusted one.
 */
package com.ixsafen.voxxware.enumerators

enum class PairingState {
  PAIRING,
  TRUSTED
}
