/*
 * Holds fixed values for the repository layer: demo account details, including how many demo
 * vehicles there are and the prefixes for their names, plus keys for the policy links and an empty
 * MAC address value.
 */
package com.ixsafen.realtruckeq.repository.util

internal object Constants {
  internal object Demo {
    const val NUMBER_OF_DEMO_VEHICLES = 3
    const val EMAIL = "demo@demo.example"
    const val PASSWORD = "DEMO_PASSWORD"
    const val FIRST_NAME = "John"
    const val LAST_NAME = "Smith"
    const val VEHICLE_NAME_PREFIX = "My Vehicle"
    const val VEHICLE_DS4_PREFIX = "DEI-"
    const val VEHICLE_CCM_PREFIX = "DEIP"
    const val SECURITY_QUESTION_ANSWER = "demo"
  }

  const val TERMS_OF_USE_URL = "TERMS_OF_USE_URL"
  const val PRIVACY_POLICY_URL = "PRIVACY_POLICY_URL"
  const val EMPTY_MAC_ADDRESS = "00:00:00:00:00"
}
