/*
 * Carries the two required string arguments for the pairing confirmation screen, a device MAC
 * address and a device name, and converts them to and from a Bundle or a SavedStateHandle. The
 * writers and the readers share the keys "mac_address" and "device_name", so renaming a key on one
 * side breaks the round trip. Both readers reject a missing key and a key mapped to null with
 * IllegalArgumentException, and they check the MAC address before the name.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PairingConfirmationFragmentArgs(
  val macAddress: String,
  val deviceName: String
) : NavArgs {
  /**
   * Writes both values under the keys fromBundle reads, so fromBundle(args.toBundle()) gives back
   * an equal instance.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mac_address", this.macAddress)
    result.putString("device_name", this.deviceName)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mac_address", this.macAddress)
    result.set("device_name", this.deviceName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PairingConfirmationFragmentArgs {
      // Sets the class loader before any read, so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(PairingConfirmationFragmentArgs::class.java.classLoader)
      val __macAddress : String?
      if (bundle.containsKey("mac_address")) {
        __macAddress = bundle.getString("mac_address")
        if (__macAddress == null) {
          throw IllegalArgumentException("Argument \"mac_address\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mac_address\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (bundle.containsKey("device_name")) {
        __deviceName = bundle.getString("device_name")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"device_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device_name\" is missing and does not have an android:defaultValue")
      }
      return PairingConfirmationFragmentArgs(__macAddress, __deviceName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PairingConfirmationFragmentArgs {
      // Applies the same checks as fromBundle to a SavedStateHandle; this path has no class loader
      // step.
      val __macAddress : String?
      if (savedStateHandle.contains("mac_address")) {
        __macAddress = savedStateHandle["mac_address"]
        if (__macAddress == null) {
          throw IllegalArgumentException("Argument \"mac_address\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mac_address\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (savedStateHandle.contains("device_name")) {
        __deviceName = savedStateHandle["device_name"]
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"device_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device_name\" is missing and does not have an android:defaultValue")
      }
      return PairingConfirmationFragmentArgs(__macAddress, __deviceName)
    }
  }
}
