/*
 * Maps each logout result to Unit, ignoring the value it receives.
 */
package com.ixsafen.realtruckeq.viewmodel

import io.reactivex.rxjava3.functions.Function

internal object LogoutCompletionIgnorer : Function<Unit, Unit> {
    override fun apply(it: Unit) = Unit
}
