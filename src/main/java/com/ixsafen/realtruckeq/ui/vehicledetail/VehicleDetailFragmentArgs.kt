/*
 * Holds the two navigation arguments of the vehicle detail screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "vehicleId" and "shouldShowSelectButton". The
 * to-methods write both values unchanged. The from-methods read them back with the same rules:
 * vehicleId must be present and non-null, or an IllegalArgumentException is thrown, and a missing
 * flag falls back to false, matching the constructor default.
 */
package com.ixsafen.realtruckeq.ui.vehicledetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VehicleDetailFragmentArgs(
  val vehicleId: String,
  val shouldShowSelectButton: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("vehicleId", this.vehicleId)
    result.putBoolean("shouldShowSelectButton", this.shouldShowSelectButton)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("vehicleId", this.vehicleId)
    result.set("shouldShowSelectButton", this.shouldShowSelectButton)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleDetailFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its stored values, before any key
      // is read.
      bundle.setClassLoader(VehicleDetailFragmentArgs::class.java.classLoader)
      val __vehicleId : String?
      if (bundle.containsKey("vehicleId")) {
        __vehicleId = bundle.getString("vehicleId")
        // A key that is present but maps to null, as after putString("vehicleId", null), is
        // rejected just like a missing key.
        if (__vehicleId == null) {
          throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
      }
      val __shouldShowSelectButton : Boolean
      if (bundle.containsKey("shouldShowSelectButton")) {
        // Bundle.getBoolean gives a primitive, so a null entry cannot reach this point and no null
        // check is needed.
        __shouldShowSelectButton = bundle.getBoolean("shouldShowSelectButton")
      } else {
        __shouldShowSelectButton = false
      }
      return VehicleDetailFragmentArgs(__vehicleId, __shouldShowSelectButton)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleDetailFragmentArgs {
      val __vehicleId : String?
      if (savedStateHandle.contains("vehicleId")) {
        __vehicleId = savedStateHandle.get<String?>("vehicleId")
        if (__vehicleId == null) {
          throw IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
      }
      val __shouldShowSelectButton : Boolean?
      if (savedStateHandle.contains("shouldShowSelectButton")) {
        __shouldShowSelectButton = savedStateHandle.get<Boolean?>("shouldShowSelectButton")
        // Unlike fromBundle, the handle can hold a null Boolean under a present key, so that case
        // is rejected explicitly instead of silently becoming false.
        if (__shouldShowSelectButton == null) {
          throw IllegalArgumentException("Argument \"shouldShowSelectButton\" of type boolean does not support null values")
        }
      } else {
        __shouldShowSelectButton = false
      }
      return VehicleDetailFragmentArgs(__vehicleId, __shouldShowSelectButton)
    }
  }
}
