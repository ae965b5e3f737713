/*
 * Declares CCM status access: two methods take an existing status stream, one also taking an
 * optional CCMOperation and one reducing it to a Single, while monitorRawStatus works from a
 * device MAC address and a timeout in seconds.
 */
package com.ixsafen.voxxblerepository

import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxware.ble.enumerators.CCMOperation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ICCMStatusRepository {

    fun monitorStatus(statusObservable: Observable<CCMStatus>, ccmOperation: CCMOperation?): Observable<CCMStatus>
    fun monitorRawStatus(deviceMacAddress: String, timeoutInSeconds: Long): Observable<CCMStatus>
    fun getStatus(statusObservable: Observable<CCMStatus>): Single<CCMStatus>
}
