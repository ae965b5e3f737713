/*
 * Maps an NGMM extended status to Unit, keeping only that a status arrived.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel

import io.reactivex.rxjava3.functions.Function

internal object IgnoreNgmmStatusFunction : Function<NgmmExtendedStatusModel, Unit> {
    override fun apply(it: NgmmExtendedStatusModel) = Unit
}
