/*
 * Starts CCM status monitoring for an optional operation and emits each status paired with that
 * operation. The use case receives the shared monitoring observable together with the operation,
 * or null when the Optional is empty. Results move to the computation scheduler and are paired by
 * CcmStatusWithOperation, and any failure goes to CcmStatusErrorHandler. A new error handler is
 * built for each failure.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxbledomain.ccm.IMonitorCCMStatusUseCase
import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxcore.util.extension.RxExtension
import kotlin.jvm.optionals.getOrNull
import com.ixsafen.voxxware.ble.enumerators.CCMOperation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Optional

internal class MonitorCcmStatusFunction(
    private val monitorCCMStatusUseCase: IMonitorCCMStatusUseCase,
    private val ccmMonitoringObservable: Observable<CCMStatus>,
    private val viewModel: DashboardViewModel
) : Function<Optional<CCMOperation>, ObservableSource<out Pair<CCMStatus, Optional<CCMOperation>>>> {
    override fun apply(optional: Optional<CCMOperation>) = with(RxExtension) {
        // The pairing keeps the original Optional rather than the nullable value, so the empty
        // case stays visible downstream.
        monitorCCMStatusUseCase
            .monitorUntilCompletion(ccmMonitoringObservable, optional.getOrNull())
            .observeOn(Schedulers.computation())
            .map(CcmStatusWithOperation(optional))
            .catch { ex -> CcmStatusErrorHandler(viewModel).invoke(ex) }
    }
}
