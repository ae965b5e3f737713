package com.ixsafen.voxxware.ble.models

import com.polidea.rxandroidble3.RxBleDevice
import com.polidea.rxandroidble3.scan.ScanRecord

/**
 * Represents basic information retrieved from an RxBleDevice as well as a reference to the actual RxBleDevice object
 */
class DeviceSearchResult (
    /**
     * Name of the device
     */
    val deviceName : String,
    /**
     * MAC address of the device
     */
    val macAddress : String,
    /**
     * True if the device supports the 'InstallerAllowed' feature and this flag is currently asserted
     */
    val isInstallerAllowed : Boolean,
    /**
     * True if the device supports the 'PairingMode' feature and this flag is currently asserted
     */
    val isPairingMode : Boolean,
    /**
     * Received signal strength indication of the device at the time of this scan
     */
    val rssi : Int,

    val scanRecordBytes : ByteArray,
    val scanRecord: ScanRecord,
    /**
     * Reference to an RxBleDevice object for the device represented by this object
     */
    val bleDevice : RxBleDevice) {

    /**
     * Only the MAC address is compared, so results for the same device from different scans are
     * equal even when name, RSSI or scan data differ.
     */
    override fun equals (other : Any?) : Boolean {
        return if(other != null && other is DeviceSearchResult) macAddress == other.macAddress else false
    }

    override fun hashCode () : Int {
        return macAddress.hashCode()
    }

}
