/*
 * Discards a privacy policy URL by mapping it to Unit.
 */
package com.ixsafen.realtruckeq.viewmodel

import io.reactivex.rxjava3.functions.Function

internal object PrivacyPolicyIgnorer : Function<String, Unit> {
    override fun apply(it: String) = Unit
}
