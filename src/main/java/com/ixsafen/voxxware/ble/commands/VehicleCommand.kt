/*
 * Maps each vehicle action to its Bluetooth name, its server name and a flag saying whether a
 * status variant exists. The companion builds the status name from the server name.
 */
package com.ixsafen.voxxware.ble.commands

enum class VehicleCommand(
    val bluetoothCommand: String,
    val serverCommand: String,
    private val hasStatusVersion: Boolean
) {
  LOCK("lock", "arm", true),
  UNLOCK("unlock", "disarm", true),
  /**
   * START and STOP share the server name, so both give "remote_status" as their status form.
   */
  START("start", "remote", true),
  STOP("stop", "remote", true),
  AUX1("aux1", "aux2", false),
  AUX2("aux2", "aux3", false),
  PANIC("panic", "panic", true),
  TRUNK("trunk", "trunk", false),
  LOCATE("", "locate", false),
  REQUEST_RUNTIME("", "req_runtime", false),
  REQUEST_EXTENDED_STATUS("", "extended status", false),
  ENABLE_STARTER("enable_starter", "enable_starter", true),
  DISABLE_STARTER("disable_starter", "disable_starter", true),
  RESET_RUNTIME("extend_runtime", "extend_runtime", true),
  TO_SLIDE_OPEN("open", "open", false),
  TO_SLIDE_CLOSE("close", "close", false),
  TO_SLIDE_PARTIAL("short_open", "short_open", false);

  fun hasStatusVersion() = hasStatusVersion

  companion object {
    private const val STATUS_SUFFIX = "_status"

    @JvmStatic
    fun transformToStatusVersion(vehicleCommand: VehicleCommand): String {
      // Appends the suffix regardless of hasStatusVersion; for example, LOCK gives "arm_status".
      return vehicleCommand.serverCommand + STATUS_SUFFIX
    }
  }
}
