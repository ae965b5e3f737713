/*
 * Scan result that joins the parsed name, address, optional RSSI and flags with the raw
 * RxAndroidBle record and device.
 */
package com.ixsafen.voxxblerepository.model

import com.polidea.rxandroidble3.RxBleDevice
import com.polidea.rxandroidble3.scan.ScanRecord

data class DeviceScanModel(
    val deviceName: String,
    val macAddress: String,
    val rssi: Int?,

    val scanRecord: ScanRecord,
    val bleDevice: RxBleDevice,

    val isInstallerAllowed: Boolean,
    val isPairingMode: Boolean,
)
