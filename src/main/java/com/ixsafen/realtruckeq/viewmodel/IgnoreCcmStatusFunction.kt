/*
 * Maps a CCM status to Unit, keeping only that a status arrived.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.model.CCMStatus

import io.reactivex.rxjava3.functions.Function

internal object IgnoreCcmStatusFunction : Function<CCMStatus, Unit> {
    override fun apply(it: CCMStatus) = Unit
}
