/*
 * Wraps the repository's status stream so that it completes once a terminal CCM status arrives,
 * and logs each status on the way.
 */
package com.ixsafen.voxxbledomain.ccm

import com.ixsafen.voxxblerepository.ICCMStatusRepository
import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxware.ble.enumerators.CCMOperation

import io.reactivex.rxjava3.core.Observable

import timber.log.Timber

class MonitorCCMStatusUseCase(
    private val ccmStatusRepository: ICCMStatusRepository
): IMonitorCCMStatusUseCase {

    override fun monitorUntilCompletion(
        statusObservable: Observable<CCMStatus>,
        ccmOperation: CCMOperation?
    ): Observable<CCMStatus> {
        // takeUntil passes the matching status on before it completes, so subscribers still see
        // the final one. For example, OPEN stops on FullyOpened but lets FullyClosed through,
        // Partial stops any operation, and a null operation stops only on Partial.
        return ccmStatusRepository.monitorStatus(statusObservable, ccmOperation)
            .doOnNext {
                // This mirrors the takeUntil predicate below for logging only, so a change to one
                // condition has to be made in both.
                val shouldTake = (
                    ccmOperation == CCMOperation.OPEN && it is CCMStatus.FullyOpened ||
                        ccmOperation == CCMOperation.CLOSE && it is CCMStatus.FullyClosed ||
                        it is CCMStatus.Partial
                    )
                Timber.d("New Status: $it - shouldTake? $shouldTake")
            }
            .takeUntil {
                (
                    ccmOperation == CCMOperation.OPEN && it is CCMStatus.FullyOpened ||
                        ccmOperation == CCMOperation.CLOSE && it is CCMStatus.FullyClosed ||
                        it is CCMStatus.Partial
                    )
            }
            .doOnComplete { Timber.d("doOnComplete") }
    }
}
