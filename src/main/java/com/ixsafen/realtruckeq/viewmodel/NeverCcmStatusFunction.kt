/*
 * Maps every CCM status to Observable.never, which emits nothing and never completes, so an inner
 * stream built from it stays silent and open.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.model.CCMStatus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object NeverCcmStatusFunction : Function<CCMStatus, ObservableSource<Any>> {
    override fun apply(it: CCMStatus): ObservableSource<Any> = Observable.never<Any>()
}
