package com.ixsafen.voxxware.enumerators

/**
 * No constant carries a numeric code, so only the name or ordinal identifies a status.
 */
enum class BluetoothStatus {
    OK,
    COMMAND_ERROR,
    SMARTSTART_ERROR,
    CONNECTION_ERROR,
    INVALID_RESPONSE,
    TIMEOUT,

    //Phone bluetooth is disabled, avoid sending commands
    PHONE_BLUETOOTH_DISABLED,
    //App related bluetooth is disabled (scanning services, etc), disable bluetooth features
    APP_BLUETOOTH_DISABLED,
    //Vehicle bluetooth is disabled, treat as if disconnected, avoid sending commands
    VEHICLE_BLUETOOTH_DISABLED
}
