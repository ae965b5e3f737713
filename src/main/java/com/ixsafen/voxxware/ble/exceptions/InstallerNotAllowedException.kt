package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes

/**
 * Exception class that is thrown when the device disconnects us during the installer ping,
 * probably because installer is not allowed.
 *
 * @constructor Creates a new instance of [InstallerNotAllowedException]
 */
class InstallerNotAllowedException : NgmmDeviceStateMachineException(
	DirectedErrorCodes.INSTALLER_NOT_ALLOWED,
	"The device disconnected us when doing installer ping, probably installer not allowed."
)
