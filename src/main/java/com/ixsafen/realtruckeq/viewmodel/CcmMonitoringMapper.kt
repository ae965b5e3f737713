/*
 * Turns a (vehicle, monitor) pair into a CCM status stream. When monitoring is off it returns a
 * stream that never emits. Otherwise it monitors raw status at the vehicle's CCM MAC address,
 * retrying after each scan error and logging through a catch.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxblerepository.ICCMStatusRepository
import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

internal class CcmMonitoringMapper(
    private val ccmStatusRepository: ICCMStatusRepository
) : Function<Pair<VehicleModel, Boolean>, Observable<CCMStatus>> {
    override fun apply(pair: Pair<VehicleModel, Boolean>): Observable<CCMStatus> {
        val (vehicle, monitor) = pair
        // Observable.never emits nothing and never completes, so a false flag yields no status at
        // all.
        return if (!monitor) {
            Observable.never()
        } else {
            // Long.MAX_VALUE seconds requests monitoring with no practical time limit.
            val durationInSeconds = Long.MAX_VALUE
            val status = ccmStatusRepository.monitorRawStatus(vehicle.ccmMacAddress, durationInSeconds)
                .retryWhen(ScanErrorRetryHandler)
            with(RxExtension) {
                status.`catch` { ex -> ScanErrorLogger(ex) }
            }
        }
    }
}
