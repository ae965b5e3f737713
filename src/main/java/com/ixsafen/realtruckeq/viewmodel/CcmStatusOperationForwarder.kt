/*
 * Passes every CCM status through unchanged, and publishes the operation of each non-Partial
 * Progress status to the view model's operation subject.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.model.CCMStatus

import io.reactivex.rxjava3.functions.Function

import java.util.Optional

internal class CcmStatusOperationForwarder(
    private val viewModel: DashboardViewModel
) : Function<CCMStatus, CCMStatus> {
    override fun apply(status: CCMStatus): CCMStatus {
        if (status !is CCMStatus.Partial && status is CCMStatus.Progress) {
            // Optional.ofNullable lets a null operation go out as empty.
            viewModel.monitorCCMStatusOperationSubject.onNext(Optional.ofNullable(status.operation))
        }
        return status
    }
}
