/*
 * Supplies the retryWhen handler: each upstream error becomes a delayed signal through
 * ScanErrorRetryDelay, and every signal triggers a resubscription.
 */
package com.ixsafen.realtruckeq.viewmodel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object ScanErrorRetryHandler : Function<Observable<Throwable>, ObservableSource<Long>> {
    override fun apply(obs: Observable<Throwable>) = obs.flatMap(ScanErrorRetryDelay)
}
