/*
 * Holds one decoded cluster message tagged with a Type and at most one payload: an optional
 * integer, an optional VIN, an ExtendedStatus, an InputStatus or a success flag. Each private
 * constructor sets one payload and leaves the rest null, with success false. The companion
 * overloads pick the constructor from the argument type. value and vin are assigned after
 * construction, so they are vars with private setters. The is*Type checks compare only type and
 * never check which payload is present.
 */
package com.ixsafen.voxxware.ble.status

import java.util.Optional

//TODO add future commands / notifications to enum type
class VirtualClusterData {

  /**
   * Stays null unless it was built through the Optional<Int> fromIntegral, which stores whatever
   * it is given, including null or an empty Optional.
   */
  var value: Optional<Int>?
    private set
  var vin: Optional<String>?
    private set
  val extendedStatus: ExtendedStatus?
  val type: Type
  val inputStatus: InputStatus?
  val success: Boolean

  /**
   * Used by fromIntegral(Optional) and fromVin, which set their payload right after construction.
   */
  private constructor(type: Type) {
    value = null
    vin = null
    extendedStatus = null
    inputStatus = null
    success = false
    this.type = type
  }

  private constructor(success: Boolean, type: Type) {
    value = null
    vin = null
    extendedStatus = null
    inputStatus = null
    this.success = success
    this.type = type
  }

  private constructor(extendedStatus: ExtendedStatus, type: Type) {
    value = null
    vin = null
    this.extendedStatus = extendedStatus
    inputStatus = null
    success = false
    this.type = type
  }

  private constructor(inputStatus: InputStatus, type: Type) {
    value = null
    vin = null
    extendedStatus = null
    this.inputStatus = inputStatus
    success = false
    this.type = type
  }

  val isOdometerType: Boolean
    get() {
      return Type.ODOMETER == type
    }

  val isFuelType: Boolean
    get() {
      return Type.FUEL == type
    }

  val isRpmType: Boolean
    get() {
      return Type.RPM == type
    }

  val isSpeedType: Boolean
    get() {
      return Type.SPEED == type
    }

  val isEngineTempType: Boolean
    get() {
      return Type.ENGINE_TEMP == type
    }

  val isSensorTempType: Boolean
    get() {
      return Type.SENSOR_TEMP == type
    }

  val isBatteryType: Boolean
    get() {
      return Type.BATTERY == type
    }

  val isExtendedStatusType: Boolean
    get() {
      return Type.EXTENDED_STATUS == type
    }

  val isClearDtcCodeType: Boolean
    get() {
      return Type.CLEAR_DTC_CODE == type
    }

  val isInputStatusType: Boolean
    get() {
      return Type.INPUT_STATUS == type
    }

  val isDtcType: Boolean
    get() {
      return Type.DTC == type
    }

  val isVinType: Boolean
    get() {
      return Type.VIN == type
    }

  enum class Type {
    BATTERY,
    CLEAR_DTC_CODE,
    ENGINE_TEMP,
    SENSOR_TEMP,
    EXTENDED_STATUS,
    FN_AUX1_REM1_ON,
    FN_AUX2_REM1_ON,
    FN_LOCK_REM1_ON,
    FN_PANIC_REM1_ON,
    FN_START_REM,
    FN_TRUNK_REM1_ON,
    FN_UNLOCK_ALL_REM1_ON, FUEL,
    INPUT_STATUS,
    DTC, ODOMETER,
    RPM,
    SPEED,
    VIN;

    /**
     * True only for the seven FN_* members, and false for every data type such as FUEL or VIN.
     */
    val isD2DControlType: Boolean
      get() = this == FN_UNLOCK_ALL_REM1_ON ||
        this == FN_TRUNK_REM1_ON ||
        this == FN_LOCK_REM1_ON ||
        this == FN_AUX1_REM1_ON ||
        this == FN_AUX2_REM1_ON ||
        this == FN_PANIC_REM1_ON ||
        this == FN_START_REM
  }

  /**
   * Prints only the type name, so two instances with different payloads print the same text.
   */
  override fun toString(): String {
    return type.name
  }

  companion object {
    /**
     * Only this overload sets success; all other payload fields stay null.
     */
    fun fromIntegral(value: Boolean, d2DControlMessageType: Type):
      VirtualClusterData {
      return VirtualClusterData(value, d2DControlMessageType)
    }

    /**
     * A bare null argument resolves to this overload, because it is the only one whose first
     * parameter is nullable.
     */
    fun fromIntegral(value: Optional<Int>?,
      type: Type): VirtualClusterData {
      val data = VirtualClusterData(type)
      data.value = value
      return data
    }

    fun fromVin(vin: Optional<String>?,
      type: Type): VirtualClusterData {
      val data = VirtualClusterData(type)
      data.vin = vin
      return data
    }

    fun fromIntegral(value: ExtendedStatus, type: Type): VirtualClusterData {
      return VirtualClusterData(value, type)
    }

    fun fromIntegral(value: InputStatus, type: Type): VirtualClusterData {
      return VirtualClusterData(value, type)
    }
  }
}
