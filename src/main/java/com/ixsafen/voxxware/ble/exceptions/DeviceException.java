/*
 * Base exception for device errors that carry a DirectedErrorCodes value. The formatting
 * constructors build the message with String.format under Locale.US, so numbers look the same
 * whatever the device locale.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import java.util.Locale;

public class DeviceException extends DirectedException {
    protected DeviceException(DirectedErrorCodes code) {
        super(code);
    }
    protected DeviceException(DirectedErrorCodes type, String format, Object... args) {
        this(type, null, format, args);
    }

    protected DeviceException(DirectedErrorCodes type, Throwable cause, String format, Object... args) {
        super(type, String.format(Locale.US, format, args), cause);
    }
}
