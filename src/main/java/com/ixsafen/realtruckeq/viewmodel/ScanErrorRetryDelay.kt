/*
 * ScanErrorRetryHandler applies this once for each error. The timer's emission tells retryWhen to
 * resubscribe, so retries continue with no limit, one second after every error.
 */
package com.ixsafen.realtruckeq.viewmodel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

import timber.log.Timber

// Logs the scan error and resubscribes after one second.
internal object ScanErrorRetryDelay : Function<Throwable, ObservableSource<Long>> {
    override fun apply(t: Throwable): ObservableSource<Long> {
        Timber.e(t, "Scan Error")
        return Observable.timer(1, TimeUnit.SECONDS)
    }
}
