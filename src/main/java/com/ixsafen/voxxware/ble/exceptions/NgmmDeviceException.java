/*
 * Abstract layer over DeviceException that adds no state. It only passes on the code, an optional
 * cause and the format arguments, so each concrete subclass always gets a formatted message.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

public abstract class NgmmDeviceException extends DeviceException {

    protected NgmmDeviceException(DirectedErrorCodes type, String format, Object... args) {
        super(type, format, args);
    }

    protected NgmmDeviceException(DirectedErrorCodes type, Throwable cause, String format, Object... args) {
        super(type, cause, format, args);
    }
}
