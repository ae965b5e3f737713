/*
 * Two tire pressure sensor statuses, healthy or error, without attached codes.
 */
package com.ixsafen.voxxware.enumerators

enum class TirePressureSensorStatus {
  HEALTHY,
  ERROR
}
