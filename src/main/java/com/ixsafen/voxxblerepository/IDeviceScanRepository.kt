/*
 * Declares a BLE device scan that streams scan results; callers that omit the timeout get 120
 * seconds in DeviceScanRepository.
 */
package com.ixsafen.voxxblerepository

import com.ixsafen.voxxblerepository.model.DeviceScanFilterModel
import com.ixsafen.voxxblerepository.model.DeviceScanModel
import io.reactivex.rxjava3.core.Observable

interface IDeviceScanRepository {
    fun scan(filter: DeviceScanFilterModel, timeout: Int = 120): Observable<DeviceScanModel>
}
