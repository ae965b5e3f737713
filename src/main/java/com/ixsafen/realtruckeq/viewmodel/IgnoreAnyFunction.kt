/*
 * Maps any value to Unit, keeping only the fact that an emission happened.
 */
package com.ixsafen.realtruckeq.viewmodel

import io.reactivex.rxjava3.functions.Function

internal object IgnoreAnyFunction : Function<Any, Unit> {
    override fun apply(it: Any) = Unit
}
