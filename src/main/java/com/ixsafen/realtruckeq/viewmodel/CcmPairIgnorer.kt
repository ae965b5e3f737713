/*
 * Discards a paired CCM status and operation by mapping each pair to Unit, so a stream only
 * signals that an item arrived.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxware.ble.enumerators.CCMOperation

import io.reactivex.rxjava3.functions.Function

import java.util.Optional

internal object CcmPairIgnorer : Function<Pair<CCMStatus, Optional<CCMOperation>>, Unit> {
    override fun apply(it: Pair<CCMStatus, Optional<CCMOperation>>) = Unit
}
