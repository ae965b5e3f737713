/*
 * Discards a terms-of-use string by mapping each emission to Unit.
 */
package com.ixsafen.realtruckeq.viewmodel

import io.reactivex.rxjava3.functions.Function

object DashboardViewModelTermsOfUseIgnorer: Function<String, Unit> {
    override fun apply(it: String) {}
}
