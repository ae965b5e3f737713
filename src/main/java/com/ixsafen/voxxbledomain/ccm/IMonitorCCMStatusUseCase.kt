/*
 * Declares the contract for watching a CCM status stream until the requested operation reaches its
 * end state.
 */
package com.ixsafen.voxxbledomain.ccm

import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxware.ble.enumerators.CCMOperation

import io.reactivex.rxjava3.core.Observable

interface IMonitorCCMStatusUseCase {

    fun monitorUntilCompletion(
        statusObservable: Observable<CCMStatus>,
        ccmOperation: CCMOperation?
    ): Observable<CCMStatus>
}
