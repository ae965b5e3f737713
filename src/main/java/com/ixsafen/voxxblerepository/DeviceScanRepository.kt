/*
 * Runs a timed BLE scan on the injected RxBleClient through a new BluetoothDeviceSearch for each
 * call, passing on the filter's connectivity status and name prefixes, and maps each found device
 * to a DeviceScanModel.
 */
package com.ixsafen.voxxblerepository

import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.voxxblerepository.model.DeviceScanFilterModel
import com.ixsafen.voxxblerepository.model.DeviceScanModel
import com.ixsafen.voxxblerepository.util.extension.ble.toModel
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import io.reactivex.rxjava3.core.Observable

class DeviceScanRepository(private val rxBleClient: RxBleClient): IDeviceScanRepository {

    override fun scan(filter: DeviceScanFilterModel, timeout: Int): Observable<DeviceScanModel> = with(BluetoothDeviceSearch(rxBleClient)) {
        connectivityStatusFilter = filter.connectivityStatusFilter
        // A null prefix list becomes an empty list, and the Int timeout is widened to the Long
        // seconds the search takes.
        startScan(timeoutInSeconds = timeout.toLong(), deviceNames = filter.prefixes.orEmpty()).map { it.toModel() }
    }
}
