package com.ixsafen.voxxware.ble.models

/**
 * Interface for any item added to the device PROPERTIES screen's list view
 */
interface DisplayableItem
